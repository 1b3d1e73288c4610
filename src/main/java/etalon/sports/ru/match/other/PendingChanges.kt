/*
 * Pairs a scroll direction with a mutable list of match ids. Both fields are used for equality and
 * hashing, and toString reports the object under the name MatchScrollListStructure.
 */
package etalon.sports.ru.match.other

import app.status.ScrollDirection

class PendingChanges(var scrollDirection: ScrollDirection, val matchIdList: MutableList<String>) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PendingChanges) return false

        if (scrollDirection != other.scrollDirection) return false
        // The lists are compared element by element in order; changing the list also changes the
        // hash code.
        if (matchIdList != other.matchIdList) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scrollDirection.hashCode()
        result = 31 * result + matchIdList.hashCode()
        return result
    }

    override fun toString(): String {
        return "MatchScrollListStructure(scrollDirection=$scrollDirection, matchIdList=$matchIdList" +
            ")"
    }
}
