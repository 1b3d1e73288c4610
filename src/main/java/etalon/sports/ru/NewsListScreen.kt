package etalon.sports.ru

/**
 * Marks the fragment of the news tab, which the main screen looks up when that tab is tapped again:
 * the Marker interface, which the news tab (FeedContainerFragment) implements.
 */
typealias NewsListScreen = Marker
