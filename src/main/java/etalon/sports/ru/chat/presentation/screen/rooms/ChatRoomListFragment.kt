/*
 * Shows the chat room list with one ad inserted, pull-to-refresh, an error or empty state and a
 * create-chat button. Each onStart calls loadData, which asks ChatRoomsPresenter to observe chats;
 * the presenter answers through onChatRoomList, showProgress and showError.
 * UserAuthorizedPresenter delivers the signed-in user through showUser, which sets the user and
 * auth flag that the create-chat button relies on. The chat presenter is released in onStop, while
 * the navigation and session presenters are disposed only in onDestroy.
 */
package etalon.sports.ru.chat.presentation.screen.rooms

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import core.R as CoreR
import decoration.ChatDividerDecoration
import etalon.sports.ru.ObjectType
import etalon.sports.ru.PageListener
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.auth.ui.other.startAuthForResult
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.base.ui.navigation.ChatNavigationView
import etalon.sports.ru.base.ui.navigation.navigationModule
import etalon.sports.ru.base.ui.navigation.NavigationPresenter
import etalon.sports.ru.chat.R
import etalon.sports.ru.chat.databinding.FragmentChatRoomListBinding
import etalon.sports.ru.chat.presentation.adapter.ChatAdsAdapter
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.isNoDataError
import etalon.sports.ru.user.UserAuthorizedPresenter
import etalon.sports.ru.user.UserProfileView
import etalon.sports.ru.user.model.ModeratorEventType
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.getModule
import etalon.sports.ru.user.module.storageModule
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import etalon.sports.ru.chat.domain.model.ChatSimpleItem
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import zeroview.ZeroViewHolder

/**
 * Screen with the list of chat rooms.
 */
class ChatRoomListFragment : BaseFragment(), ChatRoomsView, UserProfileView, ChatNavigationView {

    companion object {
        /**
         * Stores the flag in the arguments bundle, not in a field, so backPressed can read it
         * again after the framework recreates the fragment.
         */
        fun newInstance(backPressed: Boolean): ChatRoomListFragment {
            val fragment = ChatRoomListFragment()
            val args = Bundle()
            args.putBoolean("back_pressed", backPressed)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutRes() = R.layout.fragment_chat_room_list

    private val router: ScreenIntentFactory by inject()
    /**
     * Each presenter gets this fragment as a Koin parameter, which lets it call back into the view
     * interfaces this class implements.
     */
    private val presenter: ChatRoomsPresenter by inject { parametersOf(this) }
    private val userSession: UserAuthorizedPresenter by inject { parametersOf(this) }
    private val navigator: NavigationPresenter by inject { parametersOf(this) }
    /**
     * A missing bundle or key gives false, so no back icon is shown.
     */
    private val backPressed: Boolean by lazy {
        arguments?.getBoolean("back_pressed", false) ?: false
    }
    private val viewBinding by viewBinding(FragmentChatRoomListBinding::bind)
    private lateinit var errorViewHolder: ZeroViewHolder
    private var listener: PageListener? = null
    /**
     * Opening a chat first tells the presenter the room is watched and then navigates; scroll-view
     * reports carry the ids the adapter collected.
     */
    private val adapter: ChatAdsAdapter by lazy {
        ChatAdsAdapter(
            openChatListener = { chatId, title ->
                presenter.getChatRoom(chatId, watched = true)
                navigator.openChat(chatId, title)
            },
            onScrollViewListener = { ids -> trackEvent2(AnalyticsEvent.SCROLL_VIEW.singleParam(ids)) }
        )
    }
    /**
     * Set only by showUser; isAuthorized is true exactly when this is non-null.
     */
    private var user: UserAuthorizedModel? = null
    private var isAuthorized: Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement PageListener, and onShowBadge then does
        // nothing.
        listener = context as? PageListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        userSession.reportUserToCrashlytics()

        binding.toolbar.setTitle(if (RemoteConfigManager.isNewLabel) R.string.top else R.string.pays)
        if (backPressed) {
            binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), CoreR.drawable.ic_back)
            binding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        }

        binding.recyclerView.run {
            addItemDecoration(ChatDividerDecoration(requireContext()))
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ChatRoomListFragment.adapter
        }

        binding.swipeRefresh.setColorSchemeColors(
            ContextCompat.getColor(requireContext(), CoreR.color.accent)
        )
        binding.swipeRefresh.setOnRefreshListener { onRefresh() }

        // The retry action runs the same loadData call as onStart.
        errorViewHolder = ZeroViewHolder(
            rootView = binding.zeroView.root,
            onRefresh = { loadData() },
            onNotify = { error -> trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(error)) }
        )

        // The button appears only when the remote flag is on and the stored user has a role whose
        // id equals MODERATOR_NEWS. This check runs once per view, so a user that arrives later
        // through showUser does not change the button until the view is created again.
        val newsModeratorEvent =
            if (RemoteConfigManager.isModeratorNews)
                user?.roles?.find { it.id == ModeratorEventType.MODERATOR_NEWS.value }
            else
                null

        binding.fabCreateChat.visibility = if (newsModeratorEvent != null) View.VISIBLE else View.GONE
        binding.fabCreateChat.setOnClickListener { onCreateChatClick(it) }
    }

    override fun getAnalyticsParams(): Map<String, Any> {
        return DeepLinkRoute.CHAT_LIST.buildDefaultPath()
    }

    private fun trackEvent2(event: Map<String, Any>) {
        analytics.trackEvent(event, getAnalyticsParams())
    }

    override fun getStartupTasks(): List<Module> {
        return listOf(
            getModule(),
            coreModule,
            storageModule,
            navigationModule
        )
    }

    override fun showNoNetwork() {
        // Calls UserProfileView's implementation by qualified super instead of one from another
        // interface.
        super<UserProfileView>.showNoNetwork()
    }

    override fun navigateToChat(chatId: String, title: String) {
        val intent = router.getChatScreenIntent(chatId, title)
        startActivity(intent)
    }

    override fun navigateToComment(chatId: String, title: String) {
        val intent = router.getCommentScreenIntent(ObjectType.CHAT, chatId, title)
        startActivity(intent)
    }

    /**
     * The rooms are copied into a new list, so inserting the ad does not change the caller's list.
     */
    override fun onChatRoomList(chatRoomList: List<Any>) {
        // insert ads
        val items = ArrayList<Any>()
        items.addAll(chatRoomList)

        // The ad goes at the first simple item when the new-label flag is on, and at the first
        // embed item otherwise. For example, [header, embed, simple] with the flag on gives
        // position 2.
        val adsPosition = items.indexOfFirst {
            if (RemoteConfigManager.isNewLabel) it is ChatSimpleItem else it is ChatEmbedItem
        }

        Ads.insertAdIntoList(items, "chats", adsPosition)

        adapter.setItems(items)
    }

    override fun showError(message: String?) {
        super<UserProfileView>.showError(message)
    }

    override fun showUser(user: UserAuthorizedModel?) {
        this.user = user
        this.isAuthorized = user != null
    }

    override fun onShowBadge(count: Int) {
        listener?.onPageChanged(count)
    }

    /**
     * During a swipe refresh the swipe spinner is the only indicator. Otherwise the small
     * progressUpdate shows over a list that has items, and the full progress shows over an empty
     * list. Any hide call also stops the swipe spinner, so show=false while refreshing leaves both
     * views alone and ends the refresh.
     */
    override fun showProgress(show: Boolean) {
        val binding = viewBinding
        if (!binding.swipeRefresh.isRefreshing) {
            if (adapter.itemCount > 0) {
                binding.progressUpdate.visibility = if (show) View.VISIBLE else View.GONE
            } else {
                binding.progress.visibility = if (show) View.VISIBLE else View.GONE
            }
        }
        if (!show) binding.swipeRefresh.isRefreshing = show
    }

    override fun showError(show: Boolean, e: Throwable?) {
        // Errors are ignored while a swipe refresh is running, so the result depends on whether
        // showProgress(false) has already cleared isRefreshing.
        if (!viewBinding.swipeRefresh.isRefreshing) {
            if (show) {
                // A no-data error shows the plain empty state, and any other error is passed on to
                // be displayed.
                if (e.isNoDataError()) {
                    errorViewHolder.show()
                } else {
                    errorViewHolder.showError(e)
                }
            } else {
                errorViewHolder.hide()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribes again on every start, balancing the presenter.onDestroy call in onStop.
        loadData()
    }

    override fun onResume() {
        super.onResume()
        userSession.reportUserToCrashlytics()
        trackScreenView()
    }

    override fun onPause() {
        super.onPause()
        // Sends the ids seen before the screen leaves the foreground.
        reportScrollAndClear()
    }

    override fun onStop() {
        super.onStop()
        presenter.onDestroy()
    }

    override fun onDestroy() {
        // These presenters are kept across stop and start and are released only once, when the
        // fragment is destroyed.
        navigator.dispose()
        userSession.dispose()
        super.onDestroy()
    }

    // Events
    private fun onCreateChatClick(view: View) {
        // The analytics value records whether the user reached the editor ("success") or was sent
        // to sign in ("non_auth").
        if (isAuthorized) {
            trackEvent2(AnalyticsEvent.TO_CHAT_EDITOR.singleParam("success"))
            startActivity(router.getAboutIntent())
        } else {
            trackEvent2(AnalyticsEvent.TO_CHAT_EDITOR.singleParam("non_auth"))
            showAuthScreen()
        }
    }

    private fun onBackClick(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onRefresh() {
        trackEvent2(AnalyticsEvent.PTR.defaultParams())
        loadData()
    }

    private fun reportScrollAndClear() {
        // Clearing the ids after sending keeps a later pause from reporting the same rooms twice.
        if (!adapter.shownIds.isEmpty()) {
            trackEvent2(AnalyticsEvent.SCROLL_VIEW.singleParam(adapter.shownIds))
            adapter.clearShownIds()
        }
    }

    private fun loadData() {
        presenter.observeAllChats2()
    }

    private fun showAuthScreen() {
        // The keyboard is hidden before the auth screen opens over this one.
        activity?.hideKeyboard()
        startAuthForResult(viewBinding.ltRoot, true)
    }
}
