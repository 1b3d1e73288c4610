/*
 * Maps club tab names to string resource ids, plus DEFAULT. Each value is an ordinary Int property
 * read when the object is first initialized, not a compile-time const.
 */
package etalon.sports.ru.feed

import etalon.sports.ru.R

/** Title of the club's own news tab in each club flavour (MatchFeedInteractor.tabName). */
object FeedStringRes {
    val BAYERN_MUNICH = R.string.feed_tab_bayern_munich
    val BARCELONA_BARCELONA = R.string.feed_tab_barcelona
    val BORUSSIA_DORTMUND = R.string.feed_tab_borussia_dortmund
    val REAL_MADRID = R.string.feed_tab_real_madrid
    val AS_ROMA = R.string.feed_tab_as_roma
    val PARIS_SAINT_GERMAIN = R.string.feed_tab_paris_saint_germain
    val CHELSEA_CHELSEA = R.string.feed_tab_chelsea
    val LIVERPOOL_LIVERPOOL = R.string.feed_tab_liverpool
    val ARSENAL_ARSENAL = R.string.feed_tab_arsenal
    val MANCHESTER_UNITED = R.string.feed_tab_manchester_united
    val JUVENTUS_TURIN = R.string.feed_tab_juventus
    val INTER_INTER_MILAN = R.string.feed_tab_inter
    val AC_MILAN = R.string.feed_tab_ac_milan
    val OLYMPIQUE_MARCELLE = R.string.feed_tab_marseille
    /**
     * Points at the generic news tab string rather than a club-specific one.
     */
    val DEFAULT = R.string.tab_news
}
