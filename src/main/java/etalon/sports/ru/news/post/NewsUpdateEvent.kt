/*
 * Value wrapper around one NewsItem; equality follows that item.
 */
package etalon.sports.ru.news.post

import app.content.model2.NewsItem

data class NewsUpdateEvent(val news: NewsItem)
