/*
 * Collects layout resource ids of the match screens as static fields, grouped by screen: the
 * schedule rows, the world football day and the match summary tab. Holders and bindings pick a
 * layout by these names, which keep the mixed naming styles the callers use. A few entries share
 * one layout under two names.
 */
package etalon.sports.ru.match

/**
 * Layouts of the match screens, under the names their holders and bindings use.
 */
object LayoutIds {
    @JvmField val matchCard = R.layout.match_card
    @JvmField val rowContainer = R.layout.row_container

    // Schedule rows (match/list), one layout a match state.
    @JvmField val item_match_list_result = R.layout.item_match_list_result
    @JvmField val item_match_list_live = R.layout.item_match_list_live
    @JvmField val itemMatchListNext = R.layout.item_match_list_next
    @JvmField val item_match_list_future = R.layout.item_match_list_future
    @JvmField val item_match_list_postponed = R.layout.item_match_list_postponed
    @JvmField val canceledMatch = R.layout.item_match_list_canceled
    @JvmField val item_match_list_unknown = R.layout.item_match_list_unknown
    @JvmField val goalItem = R.layout.item_match_goal
    @JvmField val playerItem = R.layout.item_match_lineup
    @JvmField val itemMatchSummaryLabel = R.layout.item_match_summary_label
    @JvmField val itemMatchStatistic = R.layout.match_stats
    @JvmField val itemMatchStatisticPossession = R.layout.item_match_statistic_possession
    @JvmField val activityMatch = R.layout.activity_match
    @JvmField val activityOtherTourMatchList = R.layout.activity_other_tour_match_list
    /**
     * This entry and the two below are rows of the other-tour list, using item_other_match_list
     * layouts rather than the schedule ones.
     */
    @JvmField val itemCancelledMatch = R.layout.item_other_match_list_canceled
    @JvmField val item_other_match_list_unknown = R.layout.item_other_match_list_unknown
    @JvmField val item_other_match_list_result = R.layout.item_other_match_list_result

    // World football day (match/world).
    @JvmField val WORLD_FOOTBALL_MATCH_CENTER = R.layout.fragment_world_football_match_center
    @JvmField val item_world_football_match_result = R.layout.item_world_football_match_result
    @JvmField val item_world_football_match_live = R.layout.item_world_football_match_live
    @JvmField val item_world_football_match_next = R.layout.item_world_football_match_next
    @JvmField val item_world_football_match_future = R.layout.item_world_football_match_future
    @JvmField val item_world_football_match_postponed = R.layout.item_world_football_match_postponed
    @JvmField val item_world_football_match_canceled = R.layout.item_world_football_match_canceled
    /**
     * unknownMatch has the same id as item_match_list_unknown above, so the world day's
     * unknown-state row is the schedule's layout.
     */
    @JvmField val unknownMatch = R.layout.item_match_list_unknown
    @JvmField val myTeam = R.layout.item_world_football_my_team
    @JvmField val tournament = R.layout.item_world_football_tournament
    @JvmField val placeholder = R.layout.item_world_football_placeholder

    // Match summary tab (match/item/summary).
    @JvmField val HEAD_TO_HEAD = R.layout.summary_head_to_head_list
    @JvmField val HEAD_TO_HEAD_TOTAL = R.layout.item_head_to_head_total
    @JvmField val LIVE_TEASER = R.layout.summary_live_teaser
    @JvmField val SUBSTITUTION = R.layout.summary_live_substitution_event
    @JvmField val SUMMARY_DESCRIPTION = R.layout.summary_description
    @JvmField val SUMMARY_PENALTY_SHOOTOUT = R.layout.item_match_summary_penalty_shootout
    @JvmField val SUMMARY_STANDING_TEAM = R.layout.summary_standing_team
    @JvmField val UPCOMING = R.layout.item_match_summary_upcoming_teaser
    @JvmField val cancelledTeaser = R.layout.summary_cancelled_postponed_teaser
    @JvmField val itemDiscuss = R.layout.summary_teaser_chat_message
    @JvmField val itemLiveChangeScoreEvent = R.layout.summary_live_change_score_event
    @JvmField val itemMatchSummaryAction = R.layout.item_match_summary_action
    /**
     * itemMatchSummaryEvent and scoreEvent both resolve to summary_event, so comparing the two ids
     * gives equal values and one layout serves both names.
     */
    @JvmField val itemMatchSummaryEvent = R.layout.summary_event
    /**
     * itemMatchSummaryGroup points at summary_label, while itemMatchSummaryLabel above uses
     * item_match_summary_label; they are separate layouts.
     */
    @JvmField val itemMatchSummaryGroup = R.layout.summary_label
    @JvmField val itemMatchSummaryInfo = R.layout.summary_info
    @JvmField val itemOtherEvent = R.layout.summary_live_other_event
    @JvmField val itemPlaceholder = R.layout.summary_placeholder
    @JvmField val item_match_summary_discuss = R.layout.summary_discuss
    @JvmField val item_match_summary_player_event = R.layout.summary_live_player_event
    @JvmField val item_match_summary_tour = R.layout.summary_tour
    @JvmField val liveAssistantEvent = R.layout.summary_live_assistant_event
    @JvmField val resultTeaser = R.layout.summary_result_teaser
    @JvmField val scoreEvent = R.layout.summary_event
}
