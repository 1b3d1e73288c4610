/*
 * Creates a TopScorerViewModel whose only field is the entity's count.
 */
package app.mapper4

import entity.TopScorer
import model.TopScorerViewModel

internal object TopScorerViewMappings {

    fun map(topScorer: TopScorer): TopScorerViewModel {
        return TopScorerViewModel(
            count = topScorer.count,
        )
    }
}
