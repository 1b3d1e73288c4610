/*
 * Converts a TopScorer entity to a TopScorerViewModel through TopScorerViewMappings, returning
 * null when given null.
 */
package app.mapper4

import app.mapper.BaseMapper
import entity.TopScorer
import model.TopScorerViewModel

class TopScorerViewMapper :
    BaseMapper<TopScorer, TopScorerViewModel>() {
    override fun map(topScorer: TopScorer?): TopScorerViewModel? {
        if (topScorer == null) return null
        return TopScorerViewMappings.map(topScorer)
    }
}
