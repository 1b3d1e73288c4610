/*
 * Builds an ImageHolder whose logo is the list's match converted into ImageVariants by
 * MatchViewMapper.mapOrNull.
 */
package app.mapper4

import entity.MatchList
import model.ImageHolder

internal object MatchListViewMappings {

    fun map(
        matchList: MatchList,
        matchViewMapper: MatchViewMapper,
    ): ImageHolder {
        return ImageHolder(
            logo = matchViewMapper.mapOrNull(matchList.match)
        )
    }

}
