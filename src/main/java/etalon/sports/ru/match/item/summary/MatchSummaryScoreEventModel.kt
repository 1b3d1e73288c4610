/*
 * Groups score events with a flag for bottom padding. The hand-written equals, hashCode and
 * toString treat two instances as equal when their lists are equal and their flags match, whatever
 * the object identity.
 */
package etalon.sports.ru.match.item.summary

import app.match.events.ScoreChangeEntity

class MatchSummaryScoreEventModel(
    val scoreEventList: List<ScoreChangeEntity>,
    val withPadding: Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MatchSummaryScoreEventModel) return false

        if (scoreEventList != other.scoreEventList) return false
        if (withPadding != other.withPadding) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scoreEventList.hashCode()
        // Folds the flag into the list's hash. For example, a list hash of 7 with the flag true
        // gives 31 * 7 + 1 = 218.
        result = 31 * result + (if (withPadding) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "MatchSummaryScoreEventModel(scoreEventList=$scoreEventList, withPadding=$withPadding)"
    }
}
