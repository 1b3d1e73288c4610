package etalon.sports.ru.feed

/** A list the feed responses carry for the match teaser (FeedInteractor reads `items`). */
data class TeaserPayload<T>(val items: List<T>? = null)
