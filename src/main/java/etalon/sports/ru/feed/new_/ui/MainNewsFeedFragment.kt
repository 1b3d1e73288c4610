/*
 * Shows the main-news feed as a FeedFragment2 subclass whose NewsFeedView comes from Koin under
 * the MAIN_NEWS qualifier, with the fragment itself passed as the injection parameter.
 * getStartupTasks returns the Koin modules the screen depends on. Taps on feed content arrive in
 * openContent, which either asks the navigator for a photo screen intent for a news item or shows
 * that item's info text in a snackbar. Analytics parameters come from the FEED_MAIN_NEWS deep-link
 * route's default path.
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

/**
 * Логика фрагмента идентична [NewsFeedFragment].
 */
class MainNewsFeedFragment : FeedFragment2() {

    companion object {
        fun create(): MainNewsFeedFragment {
            return MainNewsFeedFragment()
        }
    }

    /**
     * Uses the same "newsfeed" value as NewsFeedFragment.
     */
    override val screenName: String = "newsfeed"

    /**
     * Without the JvmName, the getter of this delegated private property would compile to
     * getViewModel() and clash on the JVM with the getViewModel function below. inject resolves
     * lazily, so nothing is looked up until the first access.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: NewsFeedView by inject(named(FeedSection.MAIN_NEWS)){ parametersOf(this) }

    override fun getViewModel() = viewModel

    /**
     * This is the same module list that NewsFeedFragment returns, so a definition the injected
     * view model needs must come from one of these modules.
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
     * Combines the item's photo with its exclusive, hot, advertising and label values, then starts
     * the intent the navigator builds for the item id.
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
     * A news item opens only when infoText is null or "". For example, infoText "Available later"
     * shows a snackbar and opens nothing. Content items of any other type are ignored.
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
     * Unlike NewsFeedFragment, which builds FEED_ALL with "news", this uses the route's default
     * path.
     */
    override fun getAnalyticsParams(): Map<String, Any>
        = DeepLinkRoute.FEED_MAIN_NEWS.buildDefaultPath()
}
