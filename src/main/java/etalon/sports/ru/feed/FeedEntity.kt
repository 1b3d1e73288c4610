/*
 * Holds one feed's data: an optional main match, teaser matches that are filled in after creation,
 * and the posts.
 */
package etalon.sports.ru.feed

import app.content.model.BlogEntity
import app.content.model.NewsEntity
import app.match.Match

data class FeedEntity(
        val match: Match? = null,
        var teaser: List<Match> = emptyList(),
        val newsList: List<NewsEntity> = emptyList(),
        val blogPostList: List<BlogEntity> = emptyList()
)
