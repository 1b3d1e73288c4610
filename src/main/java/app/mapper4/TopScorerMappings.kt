/*
 * Builds a TopScorer whose count is the fragment's goals value, the only field copied.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import entity.TopScorer

internal object TopScorerMappings {

    fun map(asStatTopScorer: TeamStatFragment.AsStatTopScorer): TopScorer {
        return TopScorer(
            count = asStatTopScorer.goals,
        )
    }
}
