/*
 * Shows the profile screen of the user whose id is passed in through newInstance: a toolbar with
 * complain and block actions, a header filled from the loaded profile, and a pager with posts and
 * comments tabs for that user. onViewCreated builds the toolbar, the pager and the tabs in that
 * order, then asks the profile presenter to load the user. The presenter answers through the
 * UserProfileView callbacks (showUser, showError, showNoNetwork). The complaint presenter drives
 * the complaint flow and calls back into showComplaintForm, submitComplaint, showComplaintSent and
 * closeComplaint. Both presenters get this fragment as their Koin parameter.
 */
package etalon.sports.ru.user.ui

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.auth.ui.other.isLoggedIn
import etalon.sports.ru.base.R as BaseR
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.complaint.ComplaintView2
import etalon.sports.ru.complaint.R as ComplaintR
import etalon.sports.ru.complaint.other.showComplaintDialog
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.extension.makeToast
import etalon.sports.ru.extension.normalizeAndEscapeNewlines
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.user.R as UserR
import etalon.sports.ru.user.UserAuthorizedPresenter
import etalon.sports.ru.user.UserProfileView
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.storageModule
import etalon.sports.ru.user.module.getModule
import etalon.sports.ru.user.ui.authorized.UserAuthorizedPagerAdapter
import etalon.sports.ru.user.ui.blogposts.BlogPostListFragment
import app.ui.bindings.TabsScreenBinding as FragmentUserAuthorizedBinding
import etalon.sports.ru.user.ui.history.UserCommentsFragment
import etalon.sports.ru.user.ui.notification.adapter.holders.UserProfileBinder
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class UserAuthorizedFragment : BaseFragment(), UserProfileView, Refreshable, ComplaintView2 {

    companion object {
        private const val EXTRA_USER_ID: String = "user_id"

        /**
         * Stores the id in the arguments Bundle, so the lazy userId below can read it back after
         * the fragment is recreated.
         */
        fun newInstance(userId: String): UserAuthorizedFragment {
            val args = Bundle()
            val fragment = UserAuthorizedFragment()
            args.putString(EXTRA_USER_ID, userId)
            fragment.arguments = args
            return fragment
        }
    }

    private val viewBinding: FragmentUserAuthorizedBinding by viewBinding(FragmentUserAuthorizedBinding::bind)

    /**
     * Read once on first access. A fragment built without newInstance has no id, and the first
     * access throws.
     */
    private val userId: String by lazy { arguments?.getString(EXTRA_USER_ID) ?: throw Throwable("Empty userId") }

    private val navigator: ScreenIntentFactory by inject()

    /**
     * Koin's inject is lazy, so the presenter is created on first use with this fragment as its
     * view.
     */
    private val userProfileInteractor: UserAuthorizedPresenter by inject { parametersOf(this) }

    private val complaintPresenter: ComplaintView by inject { parametersOf(this) }

    // Koin modules this screen depends on
    override fun getStartupTasks(): List<Module> = listOf(getModule(), coreModule, storageModule)

    override fun getLayoutRes(): Int = R.layout.fragment_user_authorized

    /**
     * Disposes the profile presenter when the fragment itself goes away, not when only its view
     * does, so the same presenter lives across view recreation.
     */
    override fun onDestroy() {
        userProfileInteractor.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the pager adapter before the view is torn down; a new adapter is built on the
        // next onViewCreated.
        viewBinding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupViewPager()
        // Must run after setupViewPager: setupWithViewPager creates one tab per adapter page, and
        // setupTabs looks the tabs up by position.
        setupTabs()
        loadProfile()
    }

    override fun submitComplaint(
        type: ComplaintType,
        objectId: String,
        complaintId: String,
        reason: String,
    ) {
        // The presenter calls this when sending failed: the snackbar says so, and its retry action
        // resends the complaint with the same arguments.
        showMotionSnackbar(BaseR.string.complaint_send_error, BaseR.drawable.ic_error, BaseR.string.retry) {
            complaintPresenter.sendComplaint(
                type,
                objectId,
                complaintId,
                reason,
            )
        }
    }

    override fun showComplaintForm(objectId: String, complaintType: ComplaintType) {
        // Both the complaintType argument and the menu action use ComplaintType.USER. The dialog's
        // text is normalized and escaped before it is sent for this objectId.
        showComplaintDialog(
            context = requireContext(),
            complaintType = ComplaintType.USER,
            objectId = objectId,
        ) {
            complaintPresenter.sendUserComplaint(objectId, it.normalizeAndEscapeNewlines())
        }
    }

    fun trackEvent2(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    /**
     * The route path for this userId also serves as the analytics context in the tab click events
     * below.
     */
    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.USER_PROFILE.buildPath(userId)

    /**
     * Reloads the same user id; the pager pages are not rebuilt.
     */
    override fun refresh() {
        loadProfile()
    }

    override fun showNoNetwork() {
        val text = getString(BaseR.string.connection_error)
        // context is null once the fragment is detached, and then no toast is shown.
        context?.makeToast(text, Toast.LENGTH_SHORT)?.show()
    }

    override fun showError(message: String?) {
        // Whatever message the presenter passes, a fixed generic error text is shown.
        val text = getString(BaseR.string.empty_error)
        context?.makeToast(text, Toast.LENGTH_SHORT)?.show()
    }

    override fun showUser(model: UserAuthorizedModel?) {
        // A null model leaves the header as it was. The header's help action opens the screen from
        // navigator.getHelpIntent().
        model?.let { user ->
            val binding = viewBinding.tabBar
            UserProfileBinder(binding, showEditButton = false) { startActivity(navigator.getHelpIntent()) }.bind(user)
        }
    }

    override fun showComplaintSent() {
        // The presenter calls this when a complaint was sent; with no one signed in its form is not
        // offered and the sign-in screen opens (handleServerError).
        if (isLoggedIn(preferences)) closeComplaint() else startActivity(navigator.getFeedIntent())
    }

    override fun closeComplaint() {
        // Success snackbar with no action button, relying on the defaults of showMotionSnackbar.
        showMotionSnackbar(ComplaintR.string.complaint_done, BaseR.drawable.ic_success)
    }

    /**
     * actionResId is passed through as the snackbar icon. With actionText left null and a no-op
     * action, only the message and icon are shown.
     */
    private fun showMotionSnackbar(messageResId: Int, actionResId: Int, actionText: Int? = null, action: () -> Unit = {}) {
        viewBinding.root.showSnackbar(messageResId, actionResId, actionText, action)
    }

    private fun loadProfile() {
        userProfileInteractor.loadUser(userId)
    }

    private fun setupToolbar() {
        viewBinding.toolbar.run {
            title = getStringRes(UserR.string.user_profile_title)
            setTitleTextColor(ContextCompat.getColor(context, UserR.color.toolbar_title))
            setNavigationIcon(BaseR.drawable.ic_back)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
            inflateMenu(ComplaintR.menu.complaint_menu)

            // Tints the overflow icon that the inflated menu shows. SRC_ATOP keeps the icon's
            // shape and paints it in the toolbar icon color. If there is no overflow icon, nothing
            // is tinted.
            overflowIcon?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(requireContext(), BaseR.color.toolbar_icon),
                PorterDuff.Mode.SRC_ATOP,
            )

            // Returns true for the two complaint menu items it handles, so the click is consumed,
            // and false for any other item.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    ComplaintR.id.action_complain -> {
                        // Only asks the presenter; it decides whether to call back
                        // showComplaintForm.
                        complaintPresenter.requestComplaintDialog(userId, ComplaintType.USER)
                        true
                    }
                    ComplaintR.id.action_block -> {
                        complaintPresenter.blockUser(userId)
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun setupViewPager() {
        viewBinding.viewPager.run {
            // Uses childFragmentManager, so the page fragments belong to this fragment rather than
            // the activity.
            val adapter = UserAuthorizedPagerAdapter(childFragmentManager)

            val postsFragment: BaseFragment = BlogPostListFragment.newInstance(userId)
            val commentsFragment: BaseFragment = UserCommentsFragment.newInstance(userId)

            // List order fixes the tab positions: posts is tab 0 and comments is tab 1, which the
            // click listeners in setupTabs rely on.
            adapter.addPages(
                listOf(
                    getString(R.string.tab_posts) to postsFragment,
                    getString(R.string.tab_comments) to commentsFragment,
                ),
            )
            this.adapter = adapter
        }
    }

    private fun setupTabs() {
        viewBinding.run {
            tabLayout.setupWithViewPager(viewPager)
            // getTabAt returns null if the tab does not exist, and then no listener is set. Each
            // listener replaces any click listener already on that tab's view.
            tabLayout.getTabAt(0)?.view?.setOnClickListener {
                analytics.trackEvent(
                    AnalyticsEvent.TAB_CLICK.singleParam("posts_feed"),
                    DeepLinkRoute.USER_PROFILE.buildPath(userId),
                )
            }
            tabLayout.getTabAt(1)?.view?.setOnClickListener {
                analytics.trackEvent(
                    AnalyticsEvent.TAB_CLICK.singleParam("comments"),
                    DeepLinkRoute.USER_PROFILE.buildPath(userId),
                )
            }
        }
    }
}
