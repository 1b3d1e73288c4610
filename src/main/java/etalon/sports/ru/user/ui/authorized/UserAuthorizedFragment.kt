/*
 * Shows the signed-in user's profile screen: a toolbar, a two-page pager with notification and
 * blog-post tabs, the profile header and a ban notice. The Koin-injected presenters receive this
 * fragment as a parameter and call back into showUser, banResult and showBanResultRes.
 * onViewCreated builds the toolbar, pager and tabs in that order, then asks the profile presenter
 * to load. The presenters are disposed in onDestroy, while the pager adapter is dropped earlier,
 * in onDestroyView.
 */
package etalon.sports.ru.user.ui.authorized

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.bans.feature.module.banModule
import etalon.sports.ru.bans.feature.presentation.BanPresenter
import etalon.sports.ru.bans.feature.presentation.BanView
import etalon.sports.ru.comment.module.CommentModule2
import etalon.sports.ru.extension.formatDateShortLocalized
import etalon.sports.ru.extension.makeToast
import etalon.sports.ru.user.UserLabelIds
import etalon.sports.ru.user.UserLayoutIds
import etalon.sports.ru.user.UserResId
import etalon.sports.ru.user.UserStringIds
import etalon.sports.ru.user.model.BanType
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.model.UserBan
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.storageModule
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.NotificationStrings
import etalon.sports.ru.user.ui.Refreshable
import etalon.sports.ru.user.ui.authorized.module.getUserAuthorizedModule as getAuthorizedUserModule
import etalon.sports.ru.user.ui.blogposts.BlogPostListFragment
import app.ui.bindings.TabsScreenBinding as FragmentUserAuthorizedBinding
import etalon.sports.ru.user.ui.notification.NotificationFragment
import etalon.sports.ru.user.ui.notification.adapter.holders.UserProfileBinder
import etalon.sports.ru.user.ui.notification.module.getNotificationModule
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import resources.AppImageResources

class UserAuthorizedFragment : BaseFragment(), UserAuthorizedView, Refreshable, BanView {

    /**
     * Read once, on first access, from the bundle written by newInstance; false when the fragment
     * has no arguments.
     */
    private val hasBackIcon: Boolean by lazy {
        arguments?.getBoolean("has_back_icon") ?: false
    }

    override fun getStartupTasks(): List<Module> =
        listOf(
            coreModule,
            getAuthorizedUserModule(),
            CommentModule2.getModule(),
            storageModule,
            banModule,
            getNotificationModule()
        )

    override fun getLayoutRes(): Int {
        return LayoutIds.fragmentUserAuthorized
    }

    /**
     * Both injections are lazy, so each presenter is created on first use, with this fragment
     * passed as its view.
     */
    private val userProfilePresenter: UserProfileView by inject { parametersOf(this) }
    private val banPresenter: BanPresenter by inject { parametersOf(this) }

    private val screenRouter: ScreenIntentFactory by inject()

    /**
     * Valid only while the view exists, between onViewCreated and onDestroyView.
     */
    private val viewBinding: FragmentUserAuthorizedBinding by viewBinding(FragmentUserAuthorizedBinding::bind)

    /**
     * Tab clicks only send analytics; this one is attached to tab 1, which createPagerAdapter
     * fills with the posts page.
     */
    private fun onPostsTabClick(view: View) {
        analytics.trackEvent(
            AnalyticsEvent.TAB_CLICK.singleParam("posts_feed"),
            DeepLinkRoute.USER_PROFILE.buildPath("main")
        )
    }

    private fun onNotificationsTabClick(view: View) {
        analytics.trackEvent(
            AnalyticsEvent.TAB_CLICK.singleParam("notifications_feed"),
            DeepLinkRoute.USER_PROFILE.buildPath("main")
        )
    }

    /**
     * With a back icon the toolbar navigates back and inflates no menu; without one it gets the
     * menu whose item opens search.
     */
    private fun setupToolbar() {
        val toolbar = viewBinding.toolbar
        toolbar.setTitleTextColor(ContextCompat.getColor(toolbar.context, UserResId.iconId))
        toolbar.title = getString(UserStringIds.titleStringId)
        setHasOptionsMenu(true)
        if (hasBackIcon) {
            toolbar.setNavigationIcon(AppImageResources.backArrow)
            toolbar.setNavigationOnClickListener { onBackClick(it) }
        } else {
            toolbar.inflateMenu(UserLayoutIds.footerLayoutId)
            toolbar.setOnMenuItemClickListener { onMenuItemSelected(it) }
        }
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    /**
     * Only the item whose id is UserLabelIds.hintId is handled here (it opens search and reports
     * true); any other item goes to the default Fragment handling.
     */
    private fun onMenuItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == UserLabelIds.hintId) {
            startActivity(screenRouter.getSearchIntent())
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    /**
     * The order of the pairs fixes the tab positions: notifications at 0, posts at 1, which
     * setupTabs relies on. Pages are owned by childFragmentManager, so they are scoped to this
     * fragment.
     */
    private fun createPagerAdapter(): UserAuthorizedPagerAdapter {
        val params = ArrayList<Pair<String, BaseFragment>>()
        params.add(getString(NotificationStrings.notificationsTabTitle) to NotificationFragment())
        params.add(getString(NotificationStrings.postsTabTitle) to BlogPostListFragment())
        return UserAuthorizedPagerAdapter(childFragmentManager).also { it.addPages(params) }
    }

    /**
     * Passes true to setRefreshing, whereas onHidden passes false.
     */
    private fun loadUser() {
        userProfilePresenter.setRefreshing(true)
    }

    private fun setupPager() {
        viewBinding.viewPager.adapter = createPagerAdapter()
    }

    /**
     * Must run after setupPager, because the tabs are created from the adapter's pages; if a tab
     * is missing, getTabAt returns null and its listener is skipped.
     */
    private fun setupTabs() {
        val tabLayout = viewBinding.tabLayout
        tabLayout.setupWithViewPager(viewBinding.viewPager)
        tabLayout.getTabAt(0)?.view?.setOnClickListener {
            onNotificationsTabClick(it)
        }
        tabLayout.getTabAt(1)?.view?.setOnClickListener {
            onPostsTabClick(it)
        }
    }

    // Shows the ban block; the end time text is filled in only for temporary bans.
    fun showBan(ban: UserBan) {
        // For any other ban type the block stays as it was; a permanent ban shows the block with
        // titleView's current text, and a null endTime gives a null format argument.
        if (ban.type == BanType.PERMANENT || ban.type == BanType.TEMPORARY) {
            if (ban.type == BanType.TEMPORARY) {
                viewBinding.titleView.text =
                    getString(
                        NotificationStrings.banUntil,
                        ban.timeType?.endTime?.let { date -> date.toLong().formatDateShortLocalized() }
                    )
            }
            viewBinding.titleView.visibility = View.VISIBLE
            viewBinding.divider.visibility = View.VISIBLE
        }
    }

    /**
     * The help action opens the help screen. A model with no ban leaves the ban block unchanged.
     */
    override fun showUser(model: UserAuthorizedModel) {
        UserProfileBinder(
            viewBinding.tabBar,
            true
        ) { startActivity(screenRouter.getHelpIntent()) }.bind(model)
        model.ban?.let { showBan(it) }
    }

    /**
     * Only the message decides what happens: a null message, or a null context once detached,
     * shows no toast.
     */
    override fun banResult(status: Boolean, message: String?) {
        message?.let { msg -> context?.let { it.makeToast(msg, 0).show() } }
    }

    /**
     * Resolves the resource to text and then reuses banResult.
     */
    override fun showBanResultRes(success: Boolean, messageRes: Int) {
        banResult(success, getString(messageRes))
    }

    /**
     * Shown again (the tab, or the main screen back from the profile edit): the stored user, which
     * a saved edit has replaced, is shown; refresh() reloads it from the network.
     */
    override fun onHidden() {
        userProfilePresenter.setRefreshing(false)
    }

    /**
     * The same route that the tab-click events use.
     */
    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.USER_PROFILE.buildPath("main")

    /**
     * The qualified super call explicitly selects BaseFragment's implementation.
     */
    override fun trackEvent(event: Map<String, Any>) = super<BaseFragment>.trackEvent(event)

    override fun refresh() {
        loadUser()
    }

    /**
     * Presenters live as long as the fragment, not its view, so they are disposed here rather than
     * in onDestroyView.
     */
    override fun onDestroy() {
        userProfilePresenter.dispose()
        banPresenter.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Set to null before super, while the binding still works, so the destroyed ViewPager no
        // longer holds the adapter; onViewCreated builds a new one.
        viewBinding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupPager()
        setupTabs()
        loadUser()
    }

    companion object {
        /**
         * Stores the flag under the same key that hasBackIcon reads.
         */
        fun newInstance(hasBackIcon: Boolean): UserAuthorizedFragment {
            return UserAuthorizedFragment().also {
                it.arguments = Bundle().apply {
                    putBoolean("has_back_icon", hasBackIcon)
                }
            }
        }
    }
}
