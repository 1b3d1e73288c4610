/*
 * Gathers drawable resource ids of the match screens as static fields. Several names point at one
 * resource, so each holder keeps its own name, and changing a resource here changes every name
 * bound to it.
 */
package etalon.sports.ru.match

/**
 * Drawables of the match rows (schedule and world day rows; lineup cards, substitutions and the
 * club's players), under the names their holders use.
 */
object DrawableIds {
    /**
     * All four placeholder names resolve to img_placeholder.
     */
    @JvmField val placeholder = R.drawable.img_placeholder
    @JvmField val team_placeholder = R.drawable.img_placeholder
    @JvmField val teamLogoPlaceholder = R.drawable.img_placeholder
    @JvmField val ic_team_logo_placeholder = R.drawable.img_placeholder
    @JvmField val match_progress = R.drawable.match_progress
    @JvmField val redCardIcon = R.drawable.match_card_red
    @JvmField val yellowRedCardIcon = R.drawable.match_card_yellow_red
    @JvmField val yellowCardIcon = R.drawable.match_card_yellow
    /**
     * The small card icons reuse the same drawables as the full-size card icons above.
     */
    @JvmField val redCardSmallIcon = R.drawable.match_card_red
    @JvmField val yellowRedCardSmallIcon = R.drawable.match_card_yellow_red
    @JvmField val yellowCardSmallIcon = R.drawable.match_card_yellow
    @JvmField val subInIcon = R.drawable.match_sub_in
    @JvmField val subOutIcon = R.drawable.match_sub_out
    @JvmField val teamBackground = R.drawable.match_player_team_background
    @JvmField val defaultBackground = R.drawable.match_player_default_background
    @JvmField val teamTextBackground = R.drawable.match_player_team_text_background
    @JvmField val defaultTextBackground = R.drawable.match_player_default_text_background

    // Match summary tab: live feed icons, penalty shootout marks, round scores.
    @JvmField val DEFAULT_ICON = R.drawable.summary_event_icon
    @JvmField val icRedCard = R.drawable.match_card_red
    // Both event mappers give a second yellow card (yellow_red_card) the class YellowCardEntity, which this icon is for.
    @JvmField val icYellowCard = R.drawable.match_card_yellow_red
    /**
     * Penalty, shot off target, injury return, goal and corner kick share summary_event_icon with
     * DEFAULT_ICON, so those events show the same icon.
     */
    @JvmField val icPenalty = R.drawable.summary_event_icon
    @JvmField val icOffside = R.drawable.ic_offside
    @JvmField val icFoul = R.drawable.match_card_yellow
    @JvmField val icShotOffTarget = R.drawable.summary_event_icon
    @JvmField val icOwnGoal = R.drawable.ic_shot_on_target
    @JvmField val icInjuryReturn = R.drawable.summary_event_icon
    @JvmField val icGoal = R.drawable.summary_event_icon
    @JvmField val icCornerKick = R.drawable.summary_event_icon
    @JvmField val ic_penalty_goal = R.drawable.summary_penalty_goal
    @JvmField val ic_penalty_missed = R.drawable.summary_penalty_missed
    /**
     * The penalty shootout backgrounds reuse the goal and missed icons; only the empty slot has a
     * drawable of its own.
     */
    @JvmField val bg_penalty_goal = R.drawable.summary_penalty_goal
    @JvmField val bg_penalty_missed = R.drawable.summary_penalty_missed
    @JvmField val bg_penalty_empty = R.drawable.summary_penalty_empty
    @JvmField val bgScore = R.drawable.summary_score_bg
    @JvmField val bgScoreLive = R.drawable.summary_score_live_bg
    @JvmField val goalBackground = R.drawable.summary_goal_background
    @JvmField val ownGoalBackground = R.drawable.summary_own_goal_background
}
