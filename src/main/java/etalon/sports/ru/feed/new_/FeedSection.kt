/*
 * Enumerates five feed sections: news, world football, main news, blogs and tags.
 */
package etalon.sports.ru.feed.new_

enum class FeedSection {
    NEWS, WORLD_FOOTBALL, MAIN_NEWS, BLOGS, TAGS
}
