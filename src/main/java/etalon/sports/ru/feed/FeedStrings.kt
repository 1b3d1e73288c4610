package etalon.sports.ru.feed

import etalon.sports.ru.R

/** Titles of the personalized-feed chooser's rows (section titles and header). */
object FeedStrings {
    val CLUBS_TITLE = R.string.personalized_feed_clubs
    val LEAGUES_TITLE = R.string.personalized_feed_leagues
    val HEADER_TITLE = R.string.personalized_feed_header_title
    val HEADER_SUBTITLE = R.string.personalized_feed_header_subtitle
}
