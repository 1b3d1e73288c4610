/*
 * Shows the general news feed with the same FeedFragment2 setup as MainNewsFeedFragment. Its
 * NewsFeedView is injected under the NEWS qualifier, and the fragment passes itself as the
 * parameter. openContent sends a tapped news item either to a photo screen built by the navigator
 * or to an info snackbar. Analytics parameters come from the FEED_ALL route with "news".
 */
package etalon.sports.ru.feed.new_.ui

import org.koin.core.module.Module
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.betting.module.bettingModule as BettingModule
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.experimental.rateapp.rateAppModule
import etalon.sports.ru.feed.FeedTypes
import etalon.sports.ru.feed.module.FeedModule
import etalon.sports.ru.feed.module.personalizedFeedModule as PersonalizedFeedModule
import etalon.sports.ru.feed.module.module
import etalon.sports.ru.feed.new_.FeedSection
import etalon.sports.ru.feed.new_.module as NewsFeedModule
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.news.module.newsModule as NewsKoinModule
import etalon.sports.ru.rate.module.rateModule as RateModule
import etalon.sports.ru.rate.module.rateViewModule as RateViewModule
import org.koin.android.ext.android.inject
import app.content.model2.NewsItem
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class NewsFeedFragment : FeedFragment2() {

    override val screenName: String = "newsfeed"

    /**
     * The JvmName keeps this delegated property's generated getter from colliding with the
     * getViewModel function. The lookup runs only on first access.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: NewsFeedView by inject(named(FeedSection.NEWS)) { parametersOf(this) }

    override fun getViewModel() = viewModel

    /**
     * Matches MainNewsFeedFragment's list. The injected view model's definition has to be found
     * among these modules.
     */
    override fun getStartupTasks(): List<Module>
        = listOf(
            NewsFeedModule,
            module,
            PersonalizedFeedModule,
            BettingModule,
            FeedModule.module,
            rateAppModule,
            NewsKoinModule,
            RateViewModule,
            RateModule,
            notificationModule,
            CommentModule2.module,
        )

    override fun getLayoutRes(): Int
        = FeedTypes.layout

    /**
     * The photo screen receives the item id along with a PhotoLabelModel that pairs the photo with
     * the item's label values.
     */
    private fun openPhotoNews(model: NewsItem) {
        val photo = model.photo
        // The advertising flag is set when the item is advertising.
        val labelModel = LabelModel(
            model.isExclusive,
            model.isHot,
            model.isAdvertising,
            model.label,
        )
        val photoLabelModel = PhotoLabelModel(photo, labelModel)
        startActivity(
            navigator.openPhotoLabel(
                objectId = model.id,
                model = photoLabelModel,
            )
        )
    }

    /**
     * A non-empty infoText blocks opening: "" or null opens the photo screen, and any other text
     * goes to the snackbar. Content that isn't a NewsItem is ignored.
     */
    override fun openContent(model: ContentItem) {
        when (model) {
            is NewsItem -> {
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
     * Builds the FEED_ALL route with "news" rather than a default path.
     */
    override fun getAnalyticsParams(): Map<String, Any>
        = DeepLinkRoute.FEED_ALL.buildPath("news")
}
