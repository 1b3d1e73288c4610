/*
 * Names the five kinds of feed tab that a TabModel can carry as its type.
 */
package etalon.sports.ru.feed.new_.ui

enum class FeedTab {
    NEWS_TAB,
    WORLD_FOOTBALL_TAB,
    MAIN_NEWS_TAB,
    BLOGS_TAB,
    TAGS_TAB,
}
