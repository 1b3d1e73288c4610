/*
 * Picks the concrete Event for a match event value by trying each fragment variant in turn and
 * mapping the players with TeamMapper2. The steps are joined by the Elvis operator, so the first
 * variant present decides the result, and a value that matches none becomes a plain EventMarker.
 */
package app.team.mapper

import app.match.events.Event
import app.match.events.EventMarker
import app.match.events.FoulEventEntity
import app.match.events.PenaltyEventEntity
import app.match.events.ScoreChangeEntity
import app.match.events.SubstitutionEntity
import app.match.events.YellowCardEntity
import etalon.sports.ru.fragment.MatchLineupMatchFragment
import mapper.TeamMapper2

private fun MatchLineupMatchFragment.Value.buildPlayerStats(playerMapper: TeamMapper2): Event {
    return kotlin.run {
        // Variants are tried in this order: red card, score change, substitution, yellow card,
        // yellow-red card. apply returns the built object, so a variant that is present never
        // falls through to the next one.
        asStatRedCard?.let { data ->
            PenaltyEventEntity().apply {
                // Each player reference is passed to mapItem even when it is absent, so the mapper
                // receives null for a missing player.
                player = data.player?.fragments?.statPlayerFragment.let(playerMapper::mapItem)
                team = data.team
                matchTime = data.matchTime
            }
        } ?:
        asStatScoreChange?.let { data ->
            ScoreChangeEntity(
                data.team,
                data.period,
                goalScorer = data.goalScorer?.fragments?.statPlayerFragment.let(playerMapper::mapItem),
                assist = data.assist?.fragments?.statPlayerFragment.let(playerMapper::mapItem)
            ).apply {
                matchTime = data.matchTime
            }
        } ?:
        asStatSubstitution?.let { data ->
            SubstitutionEntity(
                data.matchTime,
                data.team,
                data.playerIn?.fragments?.statPlayerFragment.let(playerMapper::mapItem),
                data.playerOut?.fragments?.statPlayerFragment.let(playerMapper::mapItem)
            ).apply {
                matchTime = data.matchTime
            }
        } ?:
        asStatYellowCard?.let { data ->
            FoulEventEntity().apply {
                player = data.player?.fragments?.statPlayerFragment.let(playerMapper::mapItem)
                team = data.team
                matchTime = data.matchTime
            }
        } ?:
        asStatYellowRedCard?.let { data ->
            YellowCardEntity().apply {
                player = data.player?.fragments?.statPlayerFragment.let(playerMapper::mapItem)
                team = data.team
                matchTime = data.matchTime
            }
        } ?: EventMarker()
    }
}

fun MatchLineupMatchFragment.Value.toPlayerStats(playerMapper: TeamMapper2): Event {
    return buildPlayerStats(playerMapper)
}
