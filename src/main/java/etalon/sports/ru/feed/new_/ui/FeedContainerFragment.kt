/*
 * Hosts a feed screen made of a ViewPager2 of tab fragments linked to a TabLayout, plus a
 * horizontal match teaser pager inside a MotionLayout header. The fragment implements the FeedView
 * callbacks that render tabs, match teasers, the shimmer and error states, and it passes itself to
 * the injected feedViewModel as a Koin parameter. onViewCreated sets up both pagers and the error
 * holder before loadDeeplink calls feedViewModel, so those callbacks find their views ready. The
 * fragment owns the MatchTimer player and the state holder, and releases both in onDestroy.
 */
package etalon.sports.ru.feed.new_.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import contentstate.ContentStateView
import etalon.sports.ru.Marker
import etalon.sports.ru.ads.BettingAdKind
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.betting.module.BettingModule
import etalon.sports.ru.extension.addPageChangeListener
import etalon.sports.ru.extension.addTransitionListener
import etalon.sports.ru.extension.isNetworkError
import etalon.sports.ru.extension.isPositive
import etalon.sports.ru.feed.FeedTypes
import etalon.sports.ru.feed.R
import app.feed.binding.MotionTabsBinding as FragmentFeedContainerBinding
import etalon.sports.ru.feed.module.PersonalizedFeedModule
import etalon.sports.ru.feed.module.getModule as getFeedModule
import etalon.sports.ru.feed.new_.NewsFeedModule
import etalon.sports.ru.feed.teaser.compact.new_.TeaserPagerAdapter
import etalon.sports.ru.match.module.MatchModule
import etalon.sports.ru.match.module.ModuleHolder
import etalon.sports.ru.match.module.getModule as getMatchModule
import etalon.sports.ru.user.module.getModule as getUserModule
import matches.MatchItem
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import resources.ColorIds
import browser.MatchTimer
import zeroview.ZeroViewHolder
import java.util.Locale

class FeedContainerFragment : BaseFragment(), FeedView, ContentStateView, Marker {

    private val viewBinding: FragmentFeedContainerBinding by viewBinding<Fragment, FragmentFeedContainerBinding> { fragment: Fragment ->
        FragmentFeedContainerBinding.bind(fragment.requireView())
    }

    /**
     * The fragment itself goes in as the Koin definition parameter, so the definition can take
     * this fragment as an argument.
     */
    private val feedViewModel: FeedView2 by inject { parametersOf(this) }
    private val tabsAdapter by lazy { FeedTabsAdapter(this) }
    /**
     * Lazy, so the mediator is built on the first showSections call. Its callback runs for each
     * tab on attach and again whenever the adapter's data changes.
     */
    private val tabMediator by lazy {
        TabLayoutMediator(viewBinding.tabs, viewBinding.pager) { tab, position ->
            val tabModel = tabsAdapter.tabAt(position)
            val tabText = if (tabModel.type == FeedTab.TAGS_TAB) {
                // Tag tabs are tagged with their object id and use a server title. Other tabs are
                // tagged with their lowercased enum name, for example NEWS_TAB becomes "news_tab".
                // Locale.ENGLISH keeps the device locale from changing how letters are lowercased.
                tab.tag = tabModel.objectId
                tabModel.title
            } else {
                tab.tag = tabModel.type.name.lowercase(Locale.ENGLISH)
                getString(tabModel.titleRes)
            }

            tab.text = tabText
            // The listener reads tab.position at click time, so the tracked index stays correct
            // after the tabs are rebuilt.
            tab.view.setOnClickListener {
                trackEvent2(AnalyticsEvent.TAB_CLICK.singleParam(tab.position.toString()))
            }

            if (tabsAdapter.isTabBadgeShown(position)) {
                val color = ContextCompat.getColor(requireContext(), ColorIds.ACCENT)
                tab.getOrCreateBadge().setBackgroundColor(color)
            }
        }
    }
    private val baseModel: ScreenIntentFactory by inject()
    private var stateController: ZeroViewHolder? = null
    private var matchAdapter: TeaserPagerAdapter? = null
    private var player: MatchTimer? = null
    /**
     * Set only once showSections has touched the lazy mediator. This lets onDestroy detach it
     * without forcing the initializer, which reads the view binding.
     */
    private var tabMediatorCreated = false

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment is created. An OK result reloads the feed from the first tab.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onRefreshDone()
            }
        }

    override fun getLayoutRes(): Int
        = FeedTypes.LAYOUT

    override fun getAnalyticsParams(): Map<String, Any>
        {
            // Analytics parameters come from the visible tab's fragment. If that fragment is not a
            // BaseFragment, the result is an empty map.
            val index = viewBinding.pager.currentItem
            return (tabsAdapter.fragmentAt(index) as? BaseFragment)?.getAnalyticsParams().orEmpty()
        }

    override fun getStartupTasks(): List<Module>
        = listOf(
            NewsFeedModule.getModule(),
            MatchModule.getModule(),
            ModuleHolder.getModule(),
            getMatchModule(),
            BettingModule.getModule(),
            getFeedModule(),
            PersonalizedFeedModule.getModule(),
            // The tabs' user presenter and interactor (only the world football tab loads them itself).
            getUserModule()
        )

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        feedViewModel.hideProgress()

        player = MatchTimer(requireContext()).apply {
            setColor(ContextCompat.getColor(requireContext(), ColorIds.ACCENT))
        }

        feedViewModel.showEmptyState()
    }

    /**
     * Teardown order is: clear the state holder, dispose feedViewModel, release the player, detach
     * the mediator, and only then drop the references.
     */
    override fun onDestroy() {
        stateController?.clear()
        feedViewModel.dispose()
        player?.release()
        if (tabMediatorCreated) tabMediator.detach()

        player = null
        stateController = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // requireArguments throws if the fragment was not built through newInstance. A missing
        // deeplink key falls back to an empty string.
        val deeplink = requireArguments().getString(ARG_DEEPLINK, "")
        setupTabsPager(viewBinding)
        setupMatchPager(viewBinding)
        stateController = createStateController()
        loadDeeplink(deeplink)
    }

    override fun appendItems(model: List<MatchItem>, position: Int) {
        bindMatches(viewBinding, model, position)
    }

    override fun showItems(matchList: List<MatchItem>, position: Int) {
        updateMatchList(matchList, position)
    }

    /**
     * The mediator is detached while the adapter's tabs are replaced, then reattached so every tab
     * is rebuilt from the new list. The page change is posted so it runs after the pager has taken
     * in the new adapter data.
     */
    override fun showSections(tabList: List<TabModel>, position: Int) {
        tabMediator.detach()
        tabMediatorCreated = true
        tabsAdapter.setTabs(buildTabFragments(tabList))

        // With three or more tabs the strip becomes scrollable. Nothing here switches it back when
        // fewer tabs arrive later.
        if (tabList.size >= THREE_TAB) {
            viewBinding.tabs.tabMode = TabLayout.MODE_SCROLLABLE
        }

        tabMediator.attach()
        viewBinding.pager.post { setCurrentTab(position) }
    }

    override fun onRefreshDone() {
        val deeplink = requireArguments().getString(ARG_DEEPLINK, "")
        // The pager returns to the first tab before the same deeplink argument is reloaded.
        viewBinding.pager.setCurrentItem(INITIAL_POSITION)
        loadDeeplink(deeplink)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Прогресс не показываем, если вкладки уже есть
        if (isRefreshing && tabsAdapter.itemCount.isPositive()) return
        viewBinding.shimmer.root.visibility = if (isRefreshing) View.VISIBLE else View.GONE
    }

    override fun showFeedError(show: Boolean, error: Throwable?) {
        // Once tabs exist, errors are not shown over them. A hide request always goes through.
        if (show && tabsAdapter.itemCount.isPositive()) return

        if (show) when {
            error.isNetworkError() -> stateController?.showNetworkError()
            else -> stateController?.showError(error)
        } else {
            stateController?.hide()
        }
    }

    override fun showEmptyState() {
        // The intent goes through settingsLauncher, so returning with RESULT_OK triggers
        // onRefreshDone.
        settingsLauncher.launch(baseModel.getContactsIntent())
    }

    override fun updateLayoutDirection() {
        feedViewModel.showPaginateProgress(isRtl(viewBinding.motionRoot))
    }

    override fun trackEvent2(event: Map<String, Any>) {
        // Each event is sent together with the current tab's analytics parameters from
        // getAnalyticsParams.
        analytics.trackEvent(event, getAnalyticsParams())
    }

    private fun isRtl(view: View) = when (view.layoutDirection) {
        View.LAYOUT_DIRECTION_RTL -> true
        else -> false
    }

    /**
     * The current RTL flag and the deeplink are passed to feedViewModel. The retry button calls
     * this with the default empty deeplink.
     */
    private fun loadDeeplink(deeplink: String = "") {
        feedViewModel.showFeedError2(isRtl(viewBinding.motionRoot), deeplink)
    }

    private fun setCurrentTab(position: Int) {
        viewBinding.pager.setCurrentItem(position)
    }

    /**
     * Called on every page change. It clears that page's badge flag and keeps the TabLayout
     * selection in step with swipes.
     */
    private fun selectTab(position: Int) {
        tabsAdapter.setTabBadgeShown(position, shown = false)
        viewBinding.tabs.getTabAt(position)?.select()
    }

    private fun buildTabFragments(tabs: List<TabModel>): List<Pair<TabModel, Fragment>> {
        return tabs.map { tab ->
            tab to createTabFragment(tab.type, tab.objectId)
        }
    }

    private fun setupTabsPager(binding: FragmentFeedContainerBinding) {
        binding.pager.adapter = tabsAdapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectTab(position)
        })
    }

    private fun setupMatchPager(binding: FragmentFeedContainerBinding) {
        val pagerBlock = binding.indicatorBlock
        pagerBlock.pager.apply {
            // The page margin is 8dp converted to pixels and truncated. For example, a density of
            // 2.75 gives 22 px.
            pageMargin = (pagerBlock.root.context.resources.displayMetrics.density * 8).toInt()
            // matchAdapter is null here until the first showItems or appendItems call replaces it.
            adapter = matchAdapter
            addPageChangeListener { feedViewModel.highlightItem(it) }
        }

        setupMotionListener(binding)
    }

    private fun setupMotionListener(binding: FragmentFeedContainerBinding) {
        // A local flag captured by the listener. Passing 90% progress arms it. Dropping back below
        // 40% on the transition whose id argument is R.id.start then removes the currently shown
        // teaser once and disarms it. For example, 0.95 followed by 0.3 removes one item, and a
        // later 0.2 removes nothing.
        var slideFinished = true
        binding.motionRoot.addTransitionListener { _, i, _, progress ->
            if (progress < 0.4f && !slideFinished && i == R.id.start) {
                val index = binding.indicatorBlock.pager.currentItem
                feedViewModel.removeFeedItem(index)
                slideFinished = true
            } else if (progress > 0.9f) {
                slideFinished = false
            }
        }
    }

    private fun openMatch(match: MatchItem) {
        // Only the match id is required. The season id and both team ids are passed as null when
        // the match lacks them.
        startActivity(baseModel.getFullscreenIntent(match.id,
            match.tournamentSeason?.id,
            match.home?.team?.id,
            match.away?.team?.id))
    }

    private fun createStateController(): ZeroViewHolder {
        // The holder draws into the header view. Retry reloads without a deeplink, and "notify us"
        // is tracked with the value the holder passes.
        return ZeroViewHolder(viewBinding.header.root, onRefresh = {
            loadDeeplink()
        }, onNotify = {
            trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(it))
        })
    }

    private fun createTabFragment(tab: FeedTab, tag: String?) = when (tab) {
        FeedTab.NEWS_TAB -> NewsFeedFragment()
        FeedTab.WORLD_FOOTBALL_TAB -> WorldFootballFeedFragment.FACTORY
        FeedTab.MAIN_NEWS_TAB -> MainNewsFeedFragment.create()
        FeedTab.BLOGS_TAB -> BlogsFeedFragment()
        // A tag tab with no object id gets an empty string.
        FeedTab.TAGS_TAB -> FeedTabFragment.newInstance(tag.orEmpty())
    }

    /**
     * The list is copied, so the adapter is detached from later changes to the caller's list. Both
     * betting callbacks are tracked with their ad kind before the player plays the URL.
     */
    private fun createMatchAdapter(tours: List<MatchItem>) = TeaserPagerAdapter(tours.toList(), {
        trackEvent2(AnalyticsEvent.TO_MATCH_SMALL_TEASER.defaultParams())
        openMatch(it)
    }, { url, status ->
        feedViewModel.trackBettingClick(BettingAdKind.BETTING_ODDS, url, status)
        player?.play(url)
    }, {
        feedViewModel.trackBettingClick(BettingAdKind.BET_AND_WATCH, url = it)
        player?.play(it)
    })

    private fun updateMatchList(list: List<MatchItem>, position: Int) {
        // A fresh adapter is built on every update instead of changing the existing one's data.
        matchAdapter = createMatchAdapter(list)
        viewBinding.indicatorBlock.pager.apply {
            adapter = matchAdapter
            currentItem = position
        }
    }

    private fun bindMatches(binding: FragmentFeedContainerBinding, list: List<MatchItem>, position: Int) {
        with(binding.indicatorBlock) {
            updateMatchList(list, position)
            pager.currentItem = position
            pageIndicator.setViewPager(pager)
            // The pager is measured at the block's exact width with no height limit, after the
            // indicator has been bound to the new adapter.
            pager.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        }
    }

    companion object {

        private const val ARG_DEEPLINK = "arg_deeplink"
        private const val INITIAL_POSITION = 0
        /**
         * This is the tab count at which showSections switches the TabLayout to scrollable mode.
         */
        private const val THREE_TAB = 3

        fun newInstance(deeplink: String) =
            FeedContainerFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_DEEPLINK, deeplink)
                }
            }
    }
}
