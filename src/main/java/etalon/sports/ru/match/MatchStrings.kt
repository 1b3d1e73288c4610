package etalon.sports.ru.match

/**
 * String resources of the match rows, under the names their holders use.
 */
object MatchStrings {
    @JvmField val scoreFormat = R.string.match_score_format
    @JvmField val match_goal_score_result = R.string.match_score_format
    @JvmField val minuteFormat = R.string.match_minute_format
    @JvmField val match_score = R.string.match_score_format
    @JvmField val match_minute = R.string.match_minute_format
    @JvmField val tourTitleFormat = R.string.match_tour_title_format
    @JvmField val score_format = R.string.match_score_format
    @JvmField val possessionValue = R.string.match_possession_value

    // Match summary tab (match/item/summary).
    @JvmField val SCORE = R.string.match_score_format
    @JvmField val SCORE_FORMAT = R.string.match_score_format
    @JvmField val matchScore = R.string.match_score_format
    @JvmField val MINUTE = R.string.match_minute_format
    @JvmField val matchMinute = R.string.match_minute_format
    @JvmField val DEFAULT_EVENT_TEXT = R.string.summary_period_started
    @JvmField val PERIOD_1_REGULAR = R.string.summary_period_1_regular
    @JvmField val PERIOD_1_OTHER = R.string.summary_period_1_other
    @JvmField val PERIOD_2_REGULAR = R.string.summary_period_2_regular
    @JvmField val PERIOD_2_OTHER = R.string.summary_period_2_other
    @JvmField val PERIOD_OTHER = R.string.summary_period_other
    @JvmField val SUBSTITUTION_NOTE = R.string.summary_substitution_note
    @JvmField val assistFormat = R.string.summary_assist_format
    @JvmField val descriptionFormat = R.string.summary_description_format
    @JvmField val cancelled = R.string.summary_cancelled
    @JvmField val postponed = R.string.summary_postponed
    @JvmField val soon = R.string.summary_soon
    @JvmField val wins = R.string.summary_wins
    @JvmField val draws = R.string.summary_draws
    @JvmField val eventIdFormat = R.string.summary_event_id_format
    @JvmField val redCardFormat = R.string.summary_red_card
    @JvmField val yellowCardFormat = R.string.summary_yellow_card
    @JvmField val offsideFormat = R.string.summary_offside
    // Both event mappers give a yellow card (yellow_card) the class FoulEventEntity, which this label is for.
    @JvmField val foulFormat = R.string.summary_yellow_card
    @JvmField val shotOffTargetFormat = R.string.summary_shot_off_target
    // Both event mappers give a shot on target (shot_on_target) the class OwnGoalEventEntity, which this label is for.
    @JvmField val ownGoalFormat = R.string.summary_shot_on_target
    @JvmField val injuryReturnFormat = R.string.summary_injury
    // Both event mappers give an injury (injury) the class GoalEventEntity, which this label is for.
    @JvmField val goalFormat = R.string.summary_injury
    @JvmField val cornerKickFormat = R.string.summary_corner_kick
    @JvmField val liveAssistantEventFormat = R.string.summary_var_format
    @JvmField val scoreSeparator = R.string.summary_separator
    @JvmField val teamsSeparator = R.string.summary_separator
    @JvmField val startsInHours = R.string.summary_starts_in_hours
    @JvmField val startsInMinutes = R.string.summary_starts_in_minutes
    @JvmField val startsSoon = R.string.summary_starts_soon
    @JvmField val summaryReferee = R.string.summary_referee
    @JvmField val summaryTournament = R.string.summary_tournament
    @JvmField val summaryVenue = R.string.summary_venue
    @JvmField val teaserTimeLabel = R.string.summary_full_time
}
