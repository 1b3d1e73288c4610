/*
 * Converts a lineup object fragment into a Lineup through toPlayerModel, with TeamMapper mapping
 * the player.
 */
package app.team.mapper

import etalon.sports.ru.fragment.LineupObjectFragment
import app.mapper.BaseMapper
import lineup.Lineup

class PlayerMapper(
    private val playerMapper: TeamMapper
) : BaseMapper<LineupObjectFragment, Lineup>() {

    override fun map(input: LineupObjectFragment?): Lineup? = input?.toPlayerModel(playerMapper)
}
