/*
 * Shows the user's notification list and turns each row action into navigation, a complaint, a
 * reaction, daily-bonus tracking or an analytics event. NotificationPresenter, the complaint
 * presenter, the rate controller and the navigator are injected with this fragment as their view
 * and call back into the view methods here. Those methods update NotificationAdapter, the progress
 * bar, the pull-to-refresh spinner or one of two ZeroViewHolder message areas. Row clicks and
 * scrolls come back through the lambdas handed to the adapter. The holders are built and the first
 * load starts in onViewCreated; onResume and onPause bind and unbind the MatchTimer and handle
 * read and viewed state, and onDestroy disposes all four injected presenters.
 */
package etalon.sports.ru.user.ui.notification

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import browser.MatchTimer
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.ObjectType
import etalon.sports.ru.PageListener
import w3.BonusState
import w3.DailyPrize as DailyPrizeModel
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.base.ui.navigation.ChatNavigationView
import etalon.sports.ru.base.ui.navigation.navigationModule
import etalon.sports.ru.base.ui.navigation.NavigationPresenter
import etalon.sports.ru.betting.dailybonus.DailyBonusTracker
import etalon.sports.ru.chat.domain.model.ChatMessage as ChatModel
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.ComplaintView2
import etalon.sports.ru.complaint.ComplaintStrings
import etalon.sports.ru.complaint.other.showComplaintDialog
import etalon.sports.ru.extension.isNetworkError
import etalon.sports.ru.extension.normalizeAndEscapeNewlines
import etalon.sports.ru.extension.showError
import etalon.sports.ru.extension.showSnackbar
import etalon.sports.ru.rate.RateView as RateController
import etalon.sports.ru.rate.RateEventListener
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.NotificationStrings
import etalon.sports.ru.user.ui.Refreshable
import app.notification.UserNotification
import app.ui.bindings.RefreshListHeaderBinding as FragmentRecentNotificationBinding
import etalon.sports.ru.user.ui.notification.adapter.NotificationAdapter
import etalon.sports.ru.user.ui.notification.module.getNotificationModule
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import zeroview.ZeroViewHolder
import reaction.ReactionAction
import reaction.UserReaction
import reaction.analytics.addReactionCommentError
import reaction.analytics.buildReactionEvent
import app.rate.model.ReactModel as ReactionModel
import resources.AppConstants
import resources.AppImageResources
import resources.ColorIds
import strings.CommonStrings

class NotificationFragment : BaseFragment(), NotificationView, ComplaintView2, RateEventListener,
  ChatNavigationView {

  private val viewBinding: FragmentRecentNotificationBinding by viewBinding(FragmentRecentNotificationBinding::bind)

  private val navigator: NavigationPresenter by inject { parametersOf(this) }

  private val complaintPresenter: ComplaintView by inject { parametersOf(this) }

  private val router: ScreenIntentFactory by inject()

  private val presenter: NotificationPresenter by inject { parametersOf(this) }

  private val rateController: RateController by inject { parametersOf(this) }

  /**
   * Built on first use, which needs an attached activity; onResume binds it, onPause unbinds it,
   * and the adapter's URL callback opens links through it.
   */
  private val loadingDialog by lazy {
    MatchTimer(requireActivity()).apply {
      setToolbarColor(ContextCompat.getColor(requireContext(), ColorIds.accent))
    }
  }

  /**
   * The lambdas are positional, so their order must match the NotificationAdapter constructor;
   * each one only forwards a row action to this fragment, the rate controller or analytics.
   */
  private val userAdapter by lazy {
    NotificationAdapter(
      { comment, openEntity ->
        openComment(comment, openEntity)
      },
      { chat, openEntity ->
        openChat(chat, openEntity)
      },
      { openBlogPost(it) },
      { openNews(it) },
      { replyTo, objectType, objectThreadId ->
        onReportDialog(replyTo, objectType, objectThreadId)
      },
      { typeAction, type, objectId, userReaction, count ->
        rateController.reactToObject(typeAction, type, objectId, userReaction, count)
      },
      { openUser(it) },
      { text ->
        trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(text))
      },
      { notificationType, openEntity ->
        onAnalyticsEventNotification(notificationType, openEntity)
      },
      {
        dailyPrizeClick(it)
      },
      {
        dailyBonusesScrollListener()
      },
      {
        dailyBonusesShowListener()
      },
      { ids ->
        trackEvent2(AnalyticsEvent.NOTIFICATION_SCROLL_VIEW.singleParam(ids))
      },
      { url ->
        loadingDialog.openUrl(url)
      }
    )
  }

  /**
   * Full-screen message area over the app bar, used when the list has no rows and loading fails;
   * its retry reloads data and its notify-us action sends the text to analytics. It is set in
   * onViewCreated, so presenter callbacks that reach it must come after that.
   */
  private lateinit var messageController: ZeroViewHolder

  /**
   * A second holder, over the header, that showEmpty uses for the no-notifications message; both
   * of its callbacks are no-ops.
   */
  private lateinit var errorSnackbar: ZeroViewHolder

  /**
   * Resolved on first use rather than when the fragment is constructed.
   */
  private val dailyBonusController by lazy { inject<DailyBonusTracker>().value }

  private var callbacks: PageListener? = null
  /**
   * Both are set in onAttach by safe casts and stay null when the host activity or parent fragment
   * lacks the interface; the refresh listener then skips the parent call.
   */
  private var parentCallbacks: Refreshable? = null
  /**
   * True once hideBonus has run since the last onResume; each carousel scroll reports it to the
   * presenter.
   */
  private var carouselShown = false

  override fun getLayoutRes() = LayoutIds.fragmentRecentNotification

  override fun getStartupTasks() = listOf(
    rateViewModule,
    rateModule,
    getNotificationModule(),
    navigationModule
  )

  override fun showComplaintSent() {
    showSnackbar(ComplaintStrings.complaintSent, AppImageResources.complaintSentIcon)
  }

  override fun dispatchEvent(
    typeAction: ReactionAction,
    react: ReactionModel,
    userReaction: UserReaction,
    type: ObjectType,
    currentUserId: Int
  ) {
    // The adapter count changes first so the row shows the reaction, then it is tracked; the event
    // is labelled "comment" whatever the object type.
    reactToComment(react, userReaction, currentUserId)
    trackEvent2(
      buildReactionEvent(typeAction, react, "comment")
    )
  }

  override fun showBonusInfo(dailyPrizeModel: DailyPrizeModel) {
    dailyBonusController.trackCarouselShown(dailyPrizeModel, getAnalyticsParams())
  }

  override fun logError(
    messageId: String,
    userReaction: UserReaction,
    e: Throwable,
    type: ObjectType
  ) {
    // The reaction goes back into the adapter row for this message before the failure is reported;
    // showError then tracks either the server error text or a network event.
    updateUserReaction(messageId, userReaction)
    addReactionCommentError(userReaction, requireContext(), e)
    requireContext().showError(e, { text ->
      trackEvent2(AnalyticsEvent.ERROR_SERVER.singleParam(text))
    }, {
      trackEvent2(AnalyticsEvent.ERROR_NETWORK.defaultParams())
    })
  }

  override fun showProgress(show: Boolean) {
    // While pull-to-refresh spins, the progress bar is left alone so only one indicator shows. A
    // hide also stops the spinner: refreshing with show=false leaves the bar untouched and ends
    // the refresh.
    if (!viewBinding.refreshLayout.isRefreshing) {
      viewBinding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }
    if (!show) {
      viewBinding.refreshLayout.isRefreshing = show
    }
  }

  override fun showError(show: Boolean, throwable: Throwable?) {
    // Errors are ignored during a pull-to-refresh. With rows present, the error becomes an adapter
    // item so the list stays visible; with none, it fills the message area.
    if (!viewBinding.refreshLayout.isRefreshing) {
      if (userAdapter.items.isNotEmpty()) {
        showAdapterError(show, throwable)
      } else {
        showError4(show, throwable)
      }
    }
  }

  override fun showDailyBonuses(bonuses: BonusState, clientCount: Int) {
    dailyBonusController.showBonusDialog(bonuses, clientCount, false, requireContext(), getAnalyticsParams())
  }

  /**
   * Every event from this screen passes through here, so each carries the PROFILE_NOTIFICATION
   * path from getAnalyticsParams.
   */
  fun trackEvent2(event: Map<String, Any>) {
    analytics.trackEvent(event, getAnalyticsParams())
  }

  override fun showBonus(dailyPrizeModel: DailyPrizeModel) {
    dailyBonusController.trackPrizeClick(dailyPrizeModel, getAnalyticsParams())
  }

  override fun showEmpty(show: Boolean) {
    if (!viewBinding.refreshLayout.isRefreshing) {
      // The message shows only when the adapter has no rows, and it also tracks an unwatched count
      // of 0; any other case hides it.
      if (show && userAdapter.items.isEmpty()) {
        trackEvent2(AnalyticsEvent.NOTIFICATION_UNWATCHED.singleParam(0))
        errorSnackbar.showMessage(getString(NotificationStrings.noNotifications))
      } else {
        errorSnackbar.hide()
      }
    }
  }

  override fun navigateToChatMiddle(
    chatId: String,
    messageId: String,
    openLocalTable: Boolean
  ) {
    startActivity(router.getTableIntent(chatId, messageId, openLocalTable))
  }

  override fun navigateToCommentMiddle(
    chatId: String,
    messageId: String,
    openLocalTable: Boolean
  ) {
    // openLocalTable sets both preventBack and standalone. chatId goes in as the url and messageId
    // as the matchId, and the object type is fixed to CHAT.
    startActivity(router.getCommentMiddleScreenIntent(
      objectType = ObjectType.CHAT,
      url = chatId,
      matchId = messageId,
      preventBack = openLocalTable,
      standalone = openLocalTable,
      title = getString(CommonStrings.chatTitle)
    ))
  }

  override fun hideBonus(dailyPrizeModel: DailyPrizeModel) {
    // Marks the carousel as switched; dailyBonusesScrollListener reports this to the presenter
    // until the next onResume clears it.
    carouselShown = true
    dailyBonusController.trackSwitch("carousel", dailyPrizeModel, getAnalyticsParams())
  }

  override fun submitComplaint(
    type: ComplaintType,
    objectId: String,
    complaintId: String,
    reason: String
  ) {
    // The presenter calls this when sending failed: the snackbar says so, and its retry action
    // resends the complaint.
    showSnackbar(
      AppConstants.errorSomethingWrong,
      AppImageResources.icError,
      interactionDuration = AppConstants.retry
    ) {
      complaintPresenter.sendComplaint(type, objectId, complaintId, reason)
    }
  }

  override fun onRecentNotification(notificationList: List<Any>) {
    userAdapter.updateItems(notificationList)
    // The read marker is recomputed after every list replacement, so it follows the rows now
    // shown.
    applyLastReadId()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    callbacks = context as? PageListener
    parentCallbacks = parentFragment as? Refreshable
  }

  override fun onDestroy() {
    complaintPresenter.dispose()
    presenter.dispose()
    navigator.dispose()
    rateController.dispose()
    super.onDestroy()
  }

  override fun getAnalyticsParams(): Map<String, Any> {
    return DeepLinkRoute.PROFILE_NOTIFICATION.buildDefaultPath()
  }

  override fun onPause() {
    super.onPause()
    // Sends the rows viewed since the last pause before the fragment leaves the screen.
    trackScrollEvent()
    loadingDialog.unbind()
  }

  override fun onResume() {
    super.onResume()
    applyLastReadId()
    // Each visit starts with the carousel counted as not switched.
    carouselShown = false
    trackScreenView()
    loadingDialog.bind()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    messageController = ZeroViewHolder(viewBinding.appBar.root, { refreshData() }, { text ->
      trackEvent2(AnalyticsEvent.ERROR_NOTIFY_US.singleParam(text))
    })
    errorSnackbar = ZeroViewHolder(viewBinding.header.root, {}, {})
    viewBinding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = userAdapter
      itemAnimator = null
    }
    viewBinding.refreshLayout.apply {
      // A pull refresh first asks the parent to refresh, then reloads this screen.
      setOnRefreshListener {
        parentCallbacks?.refresh()
        refreshData()
      }
      setColorSchemeColors(ContextCompat.getColor(requireContext(), ColorIds.accent))
    }
    // The first load, started once the holders and adapter are in place.
    refreshData()
  }

  private fun dailyBonusesScrollListener() {
    presenter.onVisibilityChanged(carouselShown)
  }

  private fun dailyBonusesShowListener() {
    presenter.showCurrentBonus()
  }

  private fun dailyPrizeClick(dailyPrizeModel: DailyPrizeModel) {
    // days is taken as 1-based and the page index as 0-based: a prize for day 3 selects page 2.
    presenter.changePage(dailyPrizeModel.days - 1)
  }

  private fun applyLastReadId() {
    // When the adapter returns null, nothing is marked read.
    userAdapter.getFirstEventId()?.let { id ->
      presenter.markEventRead(id)
    }
  }

  private fun onAnalyticsEventNotification(
    it: UserNotification,
    reply: Boolean
  ) {
    // A reply is tracked as "reply", anything else as "click", paired with the notification kind.
    val orderVersion = if (reply) "reply" else "click"
    trackEvent2(
      AnalyticsEvent.NOTIFICATION.pairParams(orderVersion, it.kind)
    )
  }

  private fun onReportDialog(
    replyTo: ComplaintType,
    objectId: String,
    objectType: String
  ) {
    // The dialog's message has its newlines normalized and escaped before the complaint is sent.
    showComplaintDialog(
      requireContext(),
      replyTo,
      objectType
    ) { message ->
      complaintPresenter.sendComplaint(
        replyTo,
        objectId,
        objectType,
        message.normalizeAndEscapeNewlines()
      )
    }
  }

  private fun trackScrollEvent() {
    // Nothing is sent when no rows were viewed. Clearing afterwards keeps the next pause from
    // sending the same ids again.
    if (userAdapter.viewedIds.isNotEmpty()) {
      trackEvent2(AnalyticsEvent.SCROLL_VIEW.singleParam(userAdapter.viewedIds))
      userAdapter.clearViewedIds()
    }
  }

  private fun openBlogPost(s: String) {
    // The intent is started for a result with request code 1, then the post id is tracked.
    startActivityForResult(router.getPersonIntent(s), 1)
    trackEvent2(AnalyticsEvent.NOTIFICATION_OPEN_POST.singleParam(s))
  }

  private fun openChat(
    chatModel: ChatModel,
    openMiddle: Boolean
  ) {
    navigator.openMessage(
      chatModel.chatId,
      chatModel.id,
      openMiddle
    )
  }

  private fun openComment(
    commentModel: CommentModel,
    openMiddle: Boolean
  ) {
    startActivity(
      router.getCommentMiddleScreenIntent(
        objectType = commentModel.objectType,
        url = commentModel.newsId,
        matchId = commentModel.threadId,
        anchor = commentModel.id,
        preventBack = openMiddle,
        standalone = openMiddle
      )
    )
  }

  private fun openNews(s: String) {
    startActivity(router.getNewsScreenIntent(s))
    trackEvent2(
      AnalyticsEvent.NOTIFICATION_OPEN_NEWS.singleParam(s)
    )
  }

  private fun openUser(s: String) {
    startActivity(router.getVideoIntent(s))
  }

  private fun showError4(show: Boolean, throwable: Throwable?) {
    if (show) {
      // Two passes through handleError. In the first, only a network error acts, showing the
      // no-connection view. In the second, only any other error acts, showing the error view, so
      // each throwable selects exactly one of the two views.
      handleError(throwable, onOffline = {
        messageController.showNoConnection()
      }, onOther = {
        throwable?.message?.also {
        }
      })
      handleError(throwable, onOther = {
        throwable?.message
        messageController.showError(throwable)
      })
    } else {
      // show=false hides the message area whatever the throwable.
      messageController.hide()
    }
  }

  /**
   * interactionDuration and doOnDismiss default to none and a no-op, so plain messages such as
   * showComplaintSent need only text and icon; submitComplaint passes its resend as the trailing
   * lambda.
   */
  private fun showSnackbar(res: Int, icon: Int, interactionDuration: Int? = null, doOnDismiss: () -> Unit = {}) {
    viewBinding.contentLayout.showSnackbar(res, icon, interactionDuration, doOnDismiss)
  }

  private fun showAdapterError(show: Boolean, throwable: Throwable?) {
    userAdapter.updateErrorItem(show, throwable)
  }

  private fun refreshData() {
    // Called by onViewCreated, pull-to-refresh and the message area's retry, and all it does is
    // ask the presenter to load daily bonuses.
    presenter.loadDailyBonuses()
  }

  private fun reactToComment(it: ReactionModel, userReaction: UserReaction, currentUserId: Int) {
    // The reaction model's objectID selects the row whose count changes; currentUserId is passed
    // on to the adapter with it.
    userAdapter.addReactionCount(userReaction, it.objectID, currentUserId)
  }

  private fun updateUserReaction(messageId: String, userReaction: UserReaction) {
    userAdapter.addReaction(userReaction, messageId)
  }
}

/**
 * The message view's error switch (showError4): [onOffline] for a network error, [onOther] for any
 * other error.
 */
private fun handleError(throwable: Throwable?, onOffline: () -> Unit = {}, onOther: () -> Unit = {}) {
  if (throwable.isNetworkError()) onOffline() else onOther()
}
