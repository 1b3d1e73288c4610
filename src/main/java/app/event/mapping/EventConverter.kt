/*
 * Turns a MatchEventFragment.Value into an Event entity by checking its as* variant fields in a
 * fixed order and building the entity for the first one that is non-null, or an EventMarker when
 * none is. Player fragments go through the supplied TeamMapper2, while team, period and match time
 * are copied unchanged. Values that should be enum constants arrive as names and are parsed with a
 * fallback constant, and missing scores become 0. The object holds no state of its own, so each
 * result depends only on the value and mapper passed in.
 */
package app.event.mapping

import app.match.events.CornerKickEntity
import app.match.events.Event
import app.match.events.FoulEventEntity
import app.match.events.GoalEventEntity
import app.match.events.InjuryReturnEvent
import app.match.events.EventMarker
import app.match.events.OffsideEvent
import app.match.events.OwnGoalEventEntity
import app.match.events.PenaltyEventEntity
import app.match.events.PenaltyShootoutEntity
import app.match.events.PeriodEntity
import app.match.events.PeriodScoreEntity
import app.match.events.RedCardEntity
import app.match.events.ScorePairEntity
import app.match.events.ScoreChangeEntity
import app.match.events.ShotOffTargetEvent
import app.match.events.SubstitutionEntity
import app.match.events.TimedEntity
import app.match.events.YellowCardEntity
import etalon.sports.ru.fragment.MatchEventFragment
import etalon.sports.ru.match.ShotOutcome
import mapper.TeamMapper2
import app.match.enums.PeriodType

object EventConverter {
  fun convert(matchEvent: MatchEventFragment.Value, mapper: TeamMapper2): Event =
    mapEvent(matchEvent, mapper)

  /**
   * Branch order decides the result when more than one as* field is set, because the first
   * matching branch wins; moving a branch changes which entity comes back.
   */
  private fun mapEvent(matchEvent: MatchEventFragment.Value, mapper: TeamMapper2): Event = with(matchEvent) {
    when {
      asStatBreakStart != null -> PeriodScoreEntity().apply {
        period = asStatBreakStart.period
        // A null name becomes an empty string, and a name with no matching constant makes valueOf
        // throw IllegalArgumentException; runCatching absorbs that, so a break reported without a
        // periodType is recorded as REGULAR_PERIOD.
        periodType =
          runCatching { PeriodType.valueOf(asStatBreakStart.periodType ?: "") }.getOrDefault(PeriodType.REGULAR_PERIOD)
        // Absent scores are stored as 0, so a break reported with no scores reads as 0-0.
        homeScore = asStatBreakStart.homeScore ?: 0
        awayScore = asStatBreakStart.awayScore ?: 0
      }

      asStatCornerKick != null -> CornerKickEntity().apply {
        matchTime = asStatCornerKick.matchTime
        // The player fragment chain can be null at any step, and whatever TeamMapper2 returns for
        // that input is stored unchanged.
        player = mapper.map(asStatCornerKick.player?.fragments?.statPlayerFragment)
        team = asStatCornerKick.team
      }
      asStatInjury != null -> GoalEventEntity().apply {
        matchTime = asStatInjury.matchTime
        player = mapper.map(asStatInjury.player?.fragments?.statPlayerFragment)
        team = asStatInjury.team
      }

      asStatInjuryReturn != null -> InjuryReturnEvent().apply {
        matchTime = asStatInjuryReturn.matchTime
        player = mapper.map(asStatInjuryReturn.player?.fragments?.statPlayerFragment)
        team = asStatInjuryReturn.team
      }
      asStatMatchEnded != null -> ScorePairEntity().apply {
        homeScore = asStatMatchEnded.homeScore ?: 0
        awayScore = asStatMatchEnded.awayScore ?: 0
      }
      asStatOffside != null -> OffsideEvent().apply {
        matchTime = asStatOffside.matchTime
        player = mapper.map(asStatOffside.player?.fragments?.statPlayerFragment)
        team = asStatOffside.team
      }
      asStatPenaltyShootout != null -> {
        val newPlayer = mapper.map(asStatPenaltyShootout.player?.fragments?.statPlayerFragment)
        val newTeam = asStatPenaltyShootout.team
        // The status is matched to ShotOutcome by its enum name; a missing status, or a name with
        // no ShotOutcome constant, gives NOT_TAKEN_YET.
        val newState = runCatching { ShotOutcome.valueOf(asStatPenaltyShootout?.status?.name ?: "") }
          .getOrDefault(ShotOutcome.NOT_TAKEN_YET)
        // Player, team and outcome are passed through the constructor, so all three are resolved
        // before the entity exists.
        PenaltyShootoutEntity(newPlayer, newTeam, newState)
      }
      asStatPeriodStart != null -> PeriodEntity().apply {
        period = asStatPeriodStart.period
        // Unlike the break branch, an absent or unrecognised period type here falls back to
        // AWAITING_PENALTIES.
        periodType = runCatching { PeriodType.valueOf(asStatPeriodStart.periodType ?: "") }
          .getOrDefault(PeriodType.AWAITING_PENALTIES)
      }
      asStatRedCard != null -> RedCardEntity().apply {
        matchTime = asStatRedCard.matchTime
        player = mapper.map(asStatRedCard.player?.fragments?.statPlayerFragment)
        team = asStatRedCard.team
      }

      // Team, period, scorer and assist are constructor arguments, with the scorer and assist
      // fragments mapped separately; the match time is not a constructor argument, so it is
      // assigned afterwards.
      asStatScoreChange != null -> ScoreChangeEntity(
        team = asStatScoreChange.team,
        period = asStatScoreChange.period,
        goalScorer = mapper.map(asStatScoreChange.goalScorer?.fragments?.statPlayerFragment),
        assist = mapper.map(asStatScoreChange.assist?.fragments?.statPlayerFragment)
      ).apply {
        matchTime = asStatScoreChange.matchTime
      }

      // Only the match time is kept for this variant; no player or team is mapped.
      asStatShotOffTarget != null -> ShotOffTargetEvent().apply {
        matchTime = asStatShotOffTarget.matchTime
      }

      asStatShotOnTarget != null -> OwnGoalEventEntity().apply {
        matchTime = asStatShotOnTarget.matchTime
      }

      asStatSubstitution != null -> {
        val playerIn = mapper.map(asStatSubstitution.playerIn?.fragments?.statPlayerFragment)
        val playerOut = mapper.map(asStatSubstitution.playerOut?.fragments?.statPlayerFragment)
        val matchTime = asStatSubstitution.matchTime
        val team = asStatSubstitution.team
        SubstitutionEntity(matchTime, team, playerIn, playerOut).apply {
          this.matchTime = asStatSubstitution.matchTime
        }
      }

      // This variant becomes a bare TimedEntity, and none of its fields are copied.
      asStatVideoAssistantReferee != null -> TimedEntity()
      asStatYellowCard != null -> FoulEventEntity().apply {
        player = mapper.map(asStatYellowCard.player?.fragments?.statPlayerFragment)
        team = asStatYellowCard.team
        matchTime = asStatYellowCard.matchTime
      }

      asStatYellowRedCard != null -> YellowCardEntity().apply {
        player = mapper.map(asStatYellowRedCard.player?.fragments?.statPlayerFragment)
        team = asStatYellowRedCard.team
        matchTime = asStatYellowRedCard.matchTime
      }

      // Unreachable: corner kicks are already handled by the earlier branch.
      asStatCornerKick != null -> RedCardEntity().apply {
        team = asStatCornerKick?.team
        player = mapper.map(asStatCornerKick?.player?.fragments?.statPlayerFragment)
      }

      else -> EventMarker()
    }
  }
}
