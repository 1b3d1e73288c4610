package etalon.sports.ru.feed.new_.ui

import org.koin.core.module.Module
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.betting.module.BettingModule
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.experimental.rateapp.rateAppModule
import etalon.sports.ru.feed.FeedTypes
import etalon.sports.ru.feed.module.FeedModule
import etalon.sports.ru.feed.module.PersonalizedFeedModule
import etalon.sports.ru.feed.module.module
import etalon.sports.ru.feed.new_.FeedSection
import etalon.sports.ru.feed.new_.NewsFeedModule
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.news.module.NewsKoinModule
import etalon.sports.ru.rate.module.RateModule
import etalon.sports.ru.rate.module.RateViewModule
import injection.inject2
import app.content.model2.NewsItem
import parameter.definitionParamsOf
import qualifier.named

/**
 * Same click handling and startup modules as MainNewsFeedFragment. It differs only in the NEWS
 * qualifier and analyticsParams.
 */
class NewsFeedFragment : FeedFragment2() {

    override val screenName: String = "newsfeed"

    /**
     * Resolved lazily by the NEWS qualifier, with this fragment as the definition parameter.
     */
    override val view: NewsFeedView by inject2(named(FeedSection.NEWS)) { definitionParamsOf(this) }

    override val startupTasks: List<Module>
        get() = listOf(
            NewsFeedModule,
            module,
            PersonalizedFeedModule,
            BettingModule,
            FeedModule,
            rateAppModule,
            NewsKoinModule,
            RateViewModule,
            RateModule,
            notificationModule,
            CommentModule2,
        )

    override val layoutRes: Int
        get() = FeedTypes.layout

    private fun openPhotoNews(model: NewsItem) {
        val photo = model.photo
        // The advertising flag needs both isAdvertising and a non-empty infoText.
        val labelModel = LabelModel(
            model.isExclusive,
            model.isHot,
            model.isAdvertising && !model.infoText.isNullOrEmpty(),
            model.label,
        )
        val photoLabelModel = PhotoLabelModel(photo, labelModel)
        startActivity(
            screenRouter.openPhotoLabel(
                objectId = model.id,
                model = photoLabelModel,
            )
        )
    }

    override fun onModelClicked(model: ContentItem) {
        when (model) {
            is NewsItem -> {
                // A non-empty infoText shows a snackbar instead of opening the photo. Non-news
                // items do nothing.
                if (model.infoText.isNullOrEmpty()) {
                    openPhotoNews(model)
                } else {
                    showInfoSnackBar(model.infoText)
                }
            }
            else -> {
             //nothing
            }
        }
    }

    /**
     * Builds the FEED_ALL path with the "news" segment.
     */
    override val analyticsParams: Map<String, Any>
        get() = DeepLinkRoute.FEED_ALL.buildPath("news")
}
