/*
 * Builds a MatchTeam from a team-in-match fragment. The nested team goes through
 * TeamMatchDataMapper via a safe-call chain, so a missing team leaves that field null. score and
 * penaltyScore are copied unchanged.
 */
package app.mapper

import app.match.MatchTeam
import etalon.sports.ru.fragment.StatTeamMatchFragment

object TeamMatchEntityMapper {
    fun map(
        fragment: StatTeamMatchFragment,
        teamMatchDataMapper: TeamMatchDataMapper
    ): MatchTeam {
        return mapInternal(fragment, teamMatchDataMapper)
    }

    private fun mapInternal(
        fragment: StatTeamMatchFragment,
        teamMatchDataMapper: TeamMatchDataMapper
    ): MatchTeam {
        return MatchTeam(
            team = teamMatchDataMapper.map(fragment.team?.fragments?.statTeamChildFragment),
            score = fragment.score,
            penaltyScore = fragment.penaltyScore
        )
    }
}
