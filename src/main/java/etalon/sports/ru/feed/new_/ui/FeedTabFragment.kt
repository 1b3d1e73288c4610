/*
 * Shows the tag-filtered news feed whose tag id comes from the "tag" argument set by newInstance.
 * Its NewsFeedView is resolved lazily from Koin's root scope under the TAGS qualifier, with this
 * fragment and the tag id as parameters. The Koin modules that view needs are listed as startup
 * tasks. Tapping a NewsItem either shows its info text or opens the content screen with photo and
 * label data.
 */
package etalon.sports.ru.feed.new_.ui

import android.os.Bundle
import app.content.model2.NewsItem
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.betting.module.BettingModule
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.content.ContentItem
import etalon.sports.ru.experimental.rateapp.rateAppModule
import etalon.sports.ru.feed.FeedTypes
import etalon.sports.ru.feed.module.PersonalizedFeedModule
import etalon.sports.ru.feed.new_.FeedSection
import etalon.sports.ru.feed.new_.NewsFeedModule
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.news.module.newsModule
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Фрагмент ленты, отображающий материалы по одному тегу.
 */
class FeedTabFragment : FeedFragment2() {

    /**
     * Lazy because the arguments must already be attached; requireArguments throws if they are
     * not, and a missing key gives null.
     */
    private val tagId by lazy { requireArguments().getString(ARG_TAG) }
    private val qualifier = named(FeedSection.TAGS)
    /**
     * SYNCHRONIZED guarantees a single instance even if threads race; the first access must come
     * after the arguments exist, because tagId is read here.
     */
    private val newsFeedView: NewsFeedView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().scopeRegistry.rootScope.get(NewsFeedView::class, qualifier) { parametersOf(this, tagId) }
    }

    override val screenName: String = SCREEN_NAME

    /**
     * Modules that must be available before NewsFeedView and its dependencies can be resolved from
     * Koin.
     */
    override fun getStartupTasks(): List<org.koin.core.module.Module> {
        return listOf(
            NewsFeedModule.module,
            etalon.sports.ru.feed.module.module,
            PersonalizedFeedModule.module,
            BettingModule.module,
            etalon.sports.ru.feed.module.FeedModule.module,
            rateAppModule,
            newsModule,
            rateViewModule,
            rateModule,
            notificationModule,
            CommentModule2.module
        )
    }

    override fun getLayoutRes(): Int = FeedTypes.LAYOUT_RES

    override fun getViewModel(): NewsFeedView {
        return newsFeedView
    }

    override fun openContent(model: ContentItem) {
        if (model is NewsItem) {
            // Any item with non-empty info text shows a snackbar instead of opening; items that
            // are not a NewsItem are ignored.
            if (!model.infoText.isNullOrEmpty()) {
                showInfoSnackBar(model.infoText)
            } else {
                openPhoto(model)
            }
        }
    }

    private fun openPhoto(item: NewsItem) {
        val model = etalon.sports.ru.content.model.PhotoLabelModel(
            item.photo,
            etalon.sports.ru.content.model.LabelModel(
                item.isEditorial,
                item.isUgc,
                item.isLabelled,
                item.ugcType
            )
        )
        // The item id plus photo and label flags go into the navigator's content intent.
        startActivity(navigator.contentIntent(item.id, model))
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        // A missing tag builds the route path from an empty string.
        return DeepLinkRoute.FEED_TAGS.buildPath(tagId ?: "")
    }

    companion object {
        /**
         * The tag is stored under ARG_TAG, the same key tagId later reads.
         */
        fun newInstance(tagId: String): FeedTabFragment {
            val bundle = Bundle()
            bundle.putString(ARG_TAG, tagId)
            val fragment = FeedTabFragment()
            fragment.arguments = bundle
            return fragment
        }

        private const val SCREEN_NAME = "newsfeed"
        private const val ARG_TAG = "tag"
    }
}
