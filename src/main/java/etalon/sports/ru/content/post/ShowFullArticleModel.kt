/*
 * Wraps a NewsItem, and ShowFullArticleDelegate matches rows by this wrapper type.
 */
package etalon.sports.ru.content.post

import app.content.model2.NewsItem

data class ShowFullArticleModel(val news: NewsItem)
