/*
 * Blogs variant of the feed screen: it fills in the hooks of FeedFragment2 with its own screen
 * name, analytics path, layout and Koin module list. The view model is resolved lazily under the
 * blogs section qualifier, so the same NewsFeedView instance serves every later call. Opening a
 * post goes through the navigator, and removing one asks the shared delete dialog first, then
 * hands the id to that view model.
 */
package etalon.sports.ru.feed.new_.ui

import org.koin.core.module.Module
import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.betting.module.BettingModule
import etalon.sports.ru.blogs.module.getModule as getBlogsModule
import etalon.sports.ru.blogs.other.showDeleteDialog
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.experimental.rateapp.getRateAppModule
import etalon.sports.ru.feed.FeedLayouts
import etalon.sports.ru.feed.module.FeedModule
import etalon.sports.ru.feed.module.PersonalizedFeedModule
import etalon.sports.ru.feed.module.getModule as getFeedModule
import etalon.sports.ru.feed.new_.FeedSection
import etalon.sports.ru.feed.new_.NewsFeedModule
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

class BlogsFeedFragment : FeedFragment2() {
    override val screenName: String = "blogsfeed"

    override fun getAnalyticsParams(): Map<String, Any>
        = DeepLinkRoute.FEED_ALL.buildPath("blogs")

    /**
     * The same qualifier picks the NewsFeedView binding meant for the blogs section, so it has to
     * match the name it was registered under.
     */
    private val qualifier = named(FeedSection.BLOGS)

    // Resolved from the root scope under the blogs section qualifier, with this fragment as parameter
    private val presenterLazy: Lazy<NewsFeedView> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().scopeRegistry.rootScope.get(NewsFeedView::class, qualifier) { parametersOf(this) }
        }

    /**
     * Every call returns the one instance created on first access, so the presenter state survives
     * across calls.
     */
    override fun getViewModel() = presenterLazy.value

    override fun getLayoutRes() = FeedLayouts.fragmentFeed

    override fun getStartupTasks(): List<Module> = listOf(
        NewsFeedModule.getModule(),
        getFeedModule(),
        PersonalizedFeedModule.getModule(),
        BettingModule.getModule(),
        FeedModule.getModule(),
        getRateAppModule(),
        getBlogsModule(),
        rateViewModule,
        rateModule,
        notificationModule,
        CommentModule2.getModule(),
    )

    override fun openContent(model: ContentItem) {
        // The content intent is built from the item id only and started with request code 1.
        startActivityForResult(navigator.getContentIntent(model.id), 1)
    }

    override fun removeContent(objectId: String) {
        // The callback given to the dialog passes the same objectId on to the view model's
        // showMessage.
        showDeleteDialog(
            requireContext(),
            ObjectType.BLOGPOST,
            objectId,
            { getViewModel().showMessage(objectId) },
        )
    }
}
