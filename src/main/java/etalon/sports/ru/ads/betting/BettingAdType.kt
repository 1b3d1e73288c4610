/*
 * Kinds of betting custom ads; the value is copied unchanged into CustomAdNativeModel.
 */
package etalon.sports.ru.ads.betting

enum class BettingAdType {
    BET_AND_WATCH,
    COMMENT,
    CLICKABLE_IMAGE,
    CHAT,
    DAILY_BONUS,
    UNKNOWN,
}
