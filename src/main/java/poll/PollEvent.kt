package poll

import app.content.model2.PollOptionModel

/**
 * EventBus event of a poll vote: the option voted in the poll of news newsId (the feed marks it).
 */
data class PollEvent(val newsId: String, val option: PollOptionModel?)
