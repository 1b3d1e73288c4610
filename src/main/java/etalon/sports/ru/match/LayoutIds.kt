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

    // World football day (match/world).
    @JvmField val WORLD_FOOTBALL_MATCH_CENTER = R.layout.fragment_world_football_match_center
}
