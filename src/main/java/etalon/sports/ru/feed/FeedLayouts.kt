package etalon.sports.ru.feed

import etalon.sports.ru.R

/** The blogs feed tab's layout: the same list under pull-to-refresh as the other tabs. */
object FeedLayouts {
    val fragmentFeed = R.layout.fragment_feed
}
