/*
 * Maps the top scorer variant of an achievement value into a TopScorer entity. Null input returns
 * null; otherwise TopScorerMappings copies it.
 */
package app.mapper4

import etalon.sports.ru.fragment.TeamStatFragment
import app.mapper.BaseMapper
import entity.TopScorer

class TopScorerEntityMapper :
    BaseMapper<TeamStatFragment.AsStatTopScorer, TopScorer>() {
    override fun map(asStatTopScorer: TeamStatFragment.AsStatTopScorer?): TopScorer? {
        if (asStatTopScorer == null) return null
        return TopScorerMappings.map(asStatTopScorer)
    }
}
