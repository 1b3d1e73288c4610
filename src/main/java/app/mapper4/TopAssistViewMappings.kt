/*
 * Creates a TopAssistViewModel that carries over only the entity's count, unchanged.
 */
package app.mapper4

import entity.TopAssist
import model.TopAssistViewModel

internal object TopAssistViewMappings {

    fun map(topAssist: TopAssist): TopAssistViewModel {
        return TopAssistViewModel(
            count = topAssist.count,
        )
    }
}
