/*
 * Creates a MatchList whose only constructor argument is the fragment's team converted by
 * MatchEntityMapper.mapOrNull.
 */
package app.mapper4

import etalon.sports.ru.fragment.SideFragment
import entity.MatchList

internal object MatchListMappings {

    fun map(
        sideFragment: SideFragment,
        matchEntityMapper: MatchEntityMapper,
    ): MatchList {
        return MatchList(
            matchEntityMapper.mapOrNull(sideFragment.team)
        )
    }
}
