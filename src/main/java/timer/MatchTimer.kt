package timer

/** The screens' in-app browser helper under the package the feed and the player news tab import. */
typealias MatchTimer = browser.MatchTimer
