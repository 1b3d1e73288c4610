package etalon.sports.ru.feed

import etalon.sports.ru.R

/** Layouts of the feed screens and of the personalized-feed chooser's rows. */
object FeedTypes {
    val LAYOUT = R.layout.fragment_feed_container
    val TITLE = R.layout.bindings_text_item
    val HEADER = R.layout.bindings_linear_text
    val CLUB = R.layout.bindings_checkable_item
    val LEAGUE = R.layout.item_personalized_feed_full_league
    val COMPACT_TEASER_LAYOUT = R.layout.item_compact_teaser
    /** A news feed tab: its list under pull-to-refresh (FeedFragment2). */
    val layout = R.layout.fragment_feed
    val LAYOUT_RES = R.layout.fragment_feed
    val feedLayout = R.layout.fragment_feed
}
