/*
 * Shows the world football news feed by giving its base feed screen a Koin-injected view model, a
 * layout, startup modules and analytics parameters, and by deciding what a tap on a feed item
 * does. A tapped news item either shows its info message in a snackbar or opens its photo screen
 * with label flags.
 */
package etalon.sports.ru.feed.new_.ui

import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.content.model.LabelModel
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.experimental.rateapp.getRateAppModule
import etalon.sports.ru.feed.new_.FeedSection
import etalon.sports.ru.feed.new_.NewsFeedModule
import etalon.sports.ru.feed.FeedTypes
import etalon.sports.ru.betting.module.BettingModule
import etalon.sports.ru.feed.module.PersonalizedFeedModule
import etalon.sports.ru.feed.module.FeedModule
import etalon.sports.ru.news.module.newsModule
import etalon.sports.ru.rate.module.rateViewModule
import etalon.sports.ru.user.module.getModule as getUserModule
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.comment.module.CommentModule2
import app.content.model2.NewsItem
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class WorldFootballFeedFragment : FeedFragment2() {

    companion object {
        /**
         * This is a getter, not a stored value, so each read builds a new fragment instance.
         */
        val FACTORY
            get() = WorldFootballFeedFragment()
    }

    /**
     * The JVM getter is renamed because the default name getViewModel would clash with the
     * overriding getViewModel function below. The view model is resolved by the world football
     * qualifier, and this fragment is passed to it as a parameter.
     */
    @get:JvmName("viewModelValue")
    private val viewModel: NewsFeedView by inject(named(FeedSection.WORLD_FOOTBALL)) { parametersOf(this) }

    override val screenName: String = "newsfeed"

    /**
     * The modules are returned in the order listed, and a new list is built on each call.
     */
    override fun getStartupTasks() = listOf(
        NewsFeedModule.getModule(),
        etalon.sports.ru.feed.module.getModule(),
        PersonalizedFeedModule.getModule(),
        BettingModule.getModule(),
        FeedModule.getModule(),
        getRateAppModule(),
        newsModule,
        rateViewModule,
        getUserModule(),
        rateModule,
        notificationModule,
        CommentModule2.getModule(),
    )

    override fun getLayoutRes(): Int
        = FeedTypes.feedLayout

    override fun getViewModel(): NewsFeedView {
        return viewModel
    }

    private fun openPhotoWithLabel(item: NewsItem) {
        val photoModel = item.photo
        val label = LabelModel(
            item.isMainNews,
            item.isHotNews,
            item.hasInfoLabel && item.infoMessage.isNullOrEmpty().not(),
            item.labelText,
        )
        val photoLabelModel = PhotoLabelModel(photoModel, label)
        startActivity(navigator.getPhotoIntent(item.id, photoLabelModel))
    }

    override fun openContent(model: ContentItem) {
        // Content that is not a NewsItem falls through the when and nothing happens.
        when (model) {
            is NewsItem -> {
                if (model.infoMessage.isNullOrEmpty().not()) {
                    showInfoSnackBar(model.infoMessage)
                } else {
                    openPhotoWithLabel(model)
                }
            }
        }
    }
    override fun getAnalyticsParams(): Map<String, Any>
        = DeepLinkRoute.FEED_ALL.buildPath("world_football")
}
