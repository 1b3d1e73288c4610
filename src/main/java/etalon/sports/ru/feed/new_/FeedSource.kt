/*
 * Declares what a feed of content items offers: paged loading, in-place reaction, like and poll
 * updates on an already loaded list, and a banner frequency for ads. Optional operations have
 * defaults, so an implementation only overrides those it supports.
 */
package etalon.sports.ru.feed.new_

import app.content.model.BlogPostDetail
import etalon.sports.ru.PageInfoNew
import etalon.sports.ru.ads.BannerFrequency
import etalon.sports.ru.content.ContentItem
import poll.PollEvent
import io.reactivex.Single
import app.content.model2.PollOptionModel
import reaction.ReactionAction as RateTypeAction
import reaction.UserReaction as ReactionTypeEnum

interface FeedSource<T : ContentItem> {

    fun getFeedList(
        page: Int,
        date: Long? = null,
        tagId: String? = null,
    ): Single<Triple<List<T>, PageInfoNew?, Throwable?>>

    fun rateContent2(
        feedList: List<Any>,
        typeAction: RateTypeAction,
        inputUserReaction: ReactionTypeEnum,
        newsId: String
    ): Single<Pair<Int, ReactionTypeEnum>>

    fun getContentById(feedList: List<Any>, objectId: String): ContentItem?

    fun fetchItemById(objectId: String): Single<BlogPostDetail> {
        // The default emits NotImplementedError through the Single instead of throwing, so callers
        // see it in their error handler.
        return Single.error(NotImplementedError())
    }

    fun setPollVote(feedList: List<Any>, event: PollEvent): Single<Int>

    fun changeLikesCount(
        feedList: List<Any>,
        inputUserReaction: ReactionTypeEnum,
        newsId: String,
        changeValue: Int
    ): Single<Int>

    fun canRefreshFeed(isPublishingNewsAllowedBySolution: Boolean): Boolean {
        // Refresh stays disabled by default, whatever the flag says.
        return false
    }

    fun voteInPoll(pollId: String, optionId: String): Single<PollOptionModel> {
        return Single.error(NotImplementedError())
    }

    fun getAdsLoader(): BannerFrequency
}
