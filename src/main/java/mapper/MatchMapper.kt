/*
 * Holds the eight mappers that a full match conversion needs and exposes that conversion through
 * BaseMapper, so callers pass only the MatchFragments.
 */
package mapper

import app.mapper.BettingOddsDataMapper
import etalon.sports.ru.fragment.MatchFragments
import app.mapper.BaseMapper
import app.event.mapping.SportEventMapper
import summary.MatchEventSource

class MatchMapper(
    private val lastMatchesMapper: SideTeamMapper,
    private val sideTeamMapper: SideTeamMapper2,
    private val otherMatchMapper: OtherMatchMapper,
    private val bettingOddsMapper: BettingOddsDataMapper,
    private val refereeMapper: RefereeMapper,
    private val versusMapper: VersusMapper,
    private val seasonMapper: SeasonMapper,
    private val eventsMapper: SportEventMapper
): BaseMapper<MatchFragments, MatchEventSource>() {

    /**
     * A null fragment returns null at once. Otherwise every stored mapper goes to toMatch in the
     * order its parameters are declared.
     */
    override fun map(model: MatchFragments?): MatchEventSource? {
        if (model == null) return null
        return model.toMatch(
            lastMatchesMapper,
            sideTeamMapper,
            otherMatchMapper,
            bettingOddsMapper,
            refereeMapper,
            versusMapper,
            seasonMapper,
            eventsMapper
        )
    }
}
