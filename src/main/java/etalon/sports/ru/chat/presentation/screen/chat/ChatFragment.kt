/*
 * Shows one chat room as a reversed message list with an input for sending, replying to and
 * editing messages, and connects it to injected chat, user, ban, complaint, notification and rate
 * presenters that report back through the view interfaces this fragment implements. Arguments from
 * newInstance are read lazily or in onCreate. onViewCreated builds the layout manager, adapter and
 * input. onResume loads the user, loads messages once, marks the chat read and subscribes to live
 * messages, while onPause stops the seconds timer, reports time spent and detaches the chat
 * presenter. Reply and edit share one banner and the presenter's parent message id, and replyMode
 * decides whether the send button edits or sends.
 */
package etalon.sports.ru.chat.presentation.screen.chat

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import browser.LinkOpener
import by.kirich1409.viewbindingdelegate.viewBinding
import chat.R
import com.afollestad.materialdialogs.MaterialDialog
import core.R as RB
import etalon.sports.ru.ObjectType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.api.error.AlreadyExistsErrorException
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.auth.ui.other.isLoggedIn as isAuthorized
import etalon.sports.ru.auth.ui.other.startAuthForResult as showAuthorization
import etalon.sports.ru.bans.feature.module.banModule
import etalon.sports.ru.bans.feature.presentation.BanPresenter
import etalon.sports.ru.bans.feature.presentation.BanView
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.chat.databinding.FragmentChatBinding
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.chat.domain.model.ChatStubItem
import etalon.sports.ru.chat.presentation.adapter.ChatMessageAdapter
import etalon.sports.ru.chat.presentation.adapter.holder.CloseableBannerHolder
import etalon.sports.ru.complaint.ComplaintPresenter
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.complaint.ComplaintView2 as ComplaintView
import etalon.sports.ru.complaint.R as ComplaintR
import etalon.sports.ru.complaint.other.showComplaintDialog
import etalon.sports.ru.extension.copyToClipboard
import etalon.sports.ru.extension.makeToast as createToast
import etalon.sports.ru.extension.differsFrom
import etalon.sports.ru.extension.formatTimestamp
import etalon.sports.ru.extension.showError as handleError
import etalon.sports.ru.extension.hideKeyboard
import etalon.sports.ru.extension.isEditPeriodActive
import etalon.sports.ru.extension.jumpToPosition
import etalon.sports.ru.extension.loadAvatar
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.extension.normalizeText
import etalon.sports.ru.extension.showKeyboard
import etalon.sports.ru.extension.showSnackbar as snackbar
import etalon.sports.ru.extension.trimAll
import etalon.sports.ru.more.R as MoreR
import etalon.sports.ru.more.notification.NotificationDialogView
import etalon.sports.ru.more.notification.NotificationPresenter
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.dialog.NotificationType
import etalon.sports.ru.more.notification.dialog.showAccessSystemNotification as showSystemNotificationDialog
import etalon.sports.ru.more.notification.module.notificationModule
import etalon.sports.ru.other.CenterLayoutManager
import etalon.sports.ru.other.SimpleTextWatcher
import etalon.sports.ru.rate.RateEventListener
import etalon.sports.ru.rate.RatePresenter
import etalon.sports.ru.rate.module.rateModule
import etalon.sports.ru.rate.module.rateViewModule
import etalon.sports.ru.user.UserAuthorizedPresenter
import etalon.sports.ru.user.UserProfileView
import etalon.sports.ru.user.model.BanType
import etalon.sports.ru.user.model.ModeratorEventType
import etalon.sports.ru.user.model.UserAuthorizedModel
import etalon.sports.ru.user.model.UserBan
import etalon.sports.ru.user.module.coreModule
import etalon.sports.ru.user.module.getModule
import etalon.sports.ru.user.module.storageModule
import etalon.sports.ru.user.module.userModule
import kotlin.properties.Delegates
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import permissions.hasModerationRights
import permissions.hasRatingRights
import q.rorbin.badgeview.Badge
import q.rorbin.badgeview.QBadgeView
import reaction.ReactionAction
import reaction.UserReaction
import app.rate.model.ReactModel
import reaction.analytics.buildReactionEvent as reactionEvent
import reaction.analytics.addReactionCommentError as showReactionError
import zeroview.ZeroViewHolder

/**
 * Each presenter is injected with parametersOf(this), so it reports results straight to this
 * fragment through the implemented view contracts, and each one is detached in onDestroy.
 */
class ChatFragment :
    BaseFragment(),
    UserProfileView,
    ChatView,
    BanView,
    ComplaintView,
    NotificationDialogView,
    RateEventListener {
    companion object Factory {
        /**
         * Packs all launch options into the argument bundle under string keys that onCreate and
         * the lazy properties read back; chatId must be non-null there, while title, message id
         * and push type may be null.
         */
        fun newInstance(
            chatId: String,
            chatTitle: String?,
            chatMessageId: String?,
            isReply: Boolean,
            isPushOpened: Boolean,
            pushType: String?,
        ): ChatFragment {
            val fragment = ChatFragment()
            fragment.arguments =
                Bundle().apply {
                    putString("arg_chat_id", chatId)
                    putString("arg_chat_title", chatTitle)
                    putString("arg_chat_message_id", chatMessageId)
                    putBoolean("arg_is_reply", isReply)
                    putBoolean("arg_push", isPushOpened)
                    putString("arg_push_type", pushType)
                }
            return fragment
        }
    }

    /**
     * Set by the first showMessages; onResume then skips the initial load, so returning to the
     * screen keeps the list already shown instead of reloading it.
     */
    private var isListLoaded: Boolean = false
    /**
     * When non-null, loading starts around this message through loadMessagesFrom instead of the
     * latest page.
     */
    private var chatMessageId: String? = null
    /**
     * One-shot flag: the first scrollToMessage that finds its target opens the reply banner for
     * that message and then clears the flag.
     */
    private var isReplyRequested: Boolean = false
    /**
     * Cleared once the push-open event is tracked, so that event is sent at most once per fragment
     * instance.
     */
    private var isPushOpened: Boolean = false
    /**
     * Reset to 0 by startTimer and sent as TIME_END on pause only when it is above 0.
     */
    private var elapsedSeconds = 0
    /**
     * Null until showUser runs; ownership, moderator and rating checks all read it, and while it
     * is null no message matches the current user's id.
     */
    private var currentUser: UserAuthorizedModel? = null
    /**
     * Built in setupChatPresenter during onViewCreated; its retry action reruns the startup
     * loading.
     */
    private lateinit var zeroViewHolder: ZeroViewHolder
    private var newMessageBadge: Badge? = null
    /** Set when the loaded user is banned: reply requests are then ignored. */
    private var isUserBanned = false

    /**
     * Throws on first access if the argument is missing, since every presenter call here needs a
     * chat id.
     */
    private val chatId: String by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireArguments().getString("arg_chat_id")
            ?: throw IllegalArgumentException("Chat id can not be null")
    }
    private val chatTitle: String? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireArguments().getString("arg_chat_title")
    }
    private val pushType: String? by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        requireArguments().getString("arg_push_type")
    }

    // Counts seconds spent on the screen, once per second
    private val timerRunnable =
        Runnable {
            incrementTimer()
        }

    private val rateViewModel: RatePresenter by inject { parametersOf(this) }
    private val viewBinding by viewBinding(FragmentChatBinding::bind)
    private val handler = Handler(Looper.getMainLooper())
    private var replyMode = ReplyMode.MESSAGE

    /**
     * Starts empty; assigning a value that differsFrom reports as changed tracks a new screen
     * view, so repeating the same state sends nothing.
     */
    private var screenName: String by Delegates.observable("") { _, oldValue, newValue ->
        if (newValue.differsFrom(oldValue)) {
            trackScreenView()
        }
    }

    private val complaintViewModel: ComplaintPresenter by inject { parametersOf(this) }
    private val notificationViewModel: NotificationView by inject { parametersOf(this) }
    private val screenRouter: ScreenIntentFactory by inject()
    /**
     * Read from preferences; together with the test chat id it keeps onChatError from closing the
     * screen.
     */
    private val testChatRoomIsEnabled: Boolean by preferences.booleanProperty("test_chatroom_is_enable", false)
    private val userViewModel: UserAuthorizedPresenter by inject { parametersOf(this) }
    private val banViewModel: BanPresenter by inject { parametersOf(this) }
    private val chatPresenter: ChatPresenterContract by inject { parametersOf(this) }

    private lateinit var layoutManager: CenterLayoutManager
    private val linkOpener: LinkOpener by lazy {
        LinkOpener(requireContext()).apply { setToolbarColor(ContextCompat.getColor(requireContext(), RB.color.colorPrimary)) }
    }

    /**
     * Lazy, so the adapter is created on first use in onViewCreated. Its callbacks route paging,
     * info-dialog taps, reactions, reply jumps, profile and link opens, betting tracking and user
     * complaints back to the presenters here. The first lambda compares a message author id with
     * currentUser's id, so before showUser no message matches.
     */
    private val chatAdapter: ChatMessageAdapter by lazy {
        ChatMessageAdapter(
            { messageUserId: String -> messageUserId == currentUser?.id },
            { time: Long -> chatPresenter.loadPrevious(chatId, time) },
            { time: Long -> chatPresenter.loadNext(chatId, time) },
            ::showInfoDialog,
            { typeAction: ReactionAction, type: ObjectType, objectId: String, userReaction: UserReaction, count: Int ->
                rateViewModel.rate(typeAction, type, objectId, userReaction, count)
            },
            ::scrollToRepliedMessage,
            { userId: String -> startActivity(screenRouter.userProfileIntent(userId)) },
            { url: String -> linkOpener.open(url) },
            { url: String ->
                trackEvent(AnalyticsEvent.BETTING_CLICK.withValues("chat_message", url))
                // Betting links are tracked with their url before opening, unlike plain links,
                // which open without an event.
                linkOpener.open(url)
            },
            { trackEvent(AnalyticsEvent.BETTING_SHOW.withValue("chat_message")) },
            { userId: String -> complaintViewModel.openUserComplaint(userId, ComplaintType.USER) },
        )
    }

    private val replyHolder: CloseableBannerHolder by lazy {
        // Closing the banner runs resetReplyState, which clears both reply and edit state.
        CloseableBannerHolder(viewBinding.layoutReply) { resetReplyState() }
    }

    /**
     * One dialog instance is reused for every message; showInfoDialog reassigns its listeners and
     * visibility each time it opens.
     */
    private val infoDialog: AlertDialog by lazy {
        val infoDialogView = layoutInflater.inflate(R.layout.dialog_chat_message, null)
        AlertDialog
            .Builder(infoDialogView.context)
            .setView(infoDialogView)
            .setTitle(R.string.chat_message)
            .create()
    }

    /**
     * True when any role of the current user has the moderator-comment id; false while no user is
     * loaded or the user has no roles.
     */
    private fun isModerator(): Boolean =
        currentUser?.roles?.firstOrNull { it.id == ModeratorEventType.MODERATOR_COMMENT.value } != null

    private fun isCommentModerator(): Boolean = isModerator()

    /**
     * True when the newest item is fully visible at position 0 of the reversed list, or when the
     * message author is the current user; either case makes addMessageToChat scroll down instead
     * of showing the new-message button.
     */
    private fun isCurrentUserLastMessageAuthor(chatModel: ChatMessage) =
        layoutManager.findFirstCompletelyVisibleItemPosition() == 0 || currentUser?.id == chatModel.user.id

    /**
     * Does nothing when the message is not in the adapter. The scroll is posted with a 100 ms
     * delay and skipped if the view is gone by then, so a destroyed view is never touched.
     */
    override fun scrollToMessage(messageId: String) {
        val position: Int = chatAdapter.positionOf(messageId)
        if (position != RecyclerView.NO_POSITION) {
            if (isReplyRequested) {
                isReplyRequested = false
                val replyItem = chatAdapter.getMessage(position)
                replyItem?.let { openReplyForMessage(it, false) }
            }
            handler.postDelayed({
                if (view != null) scrollToIndex(position)
            }, 100)
        }
    }

    override fun showSendProgress(isPosting: Boolean) {
        viewBinding.progressCreate.isVisible = isPosting
        // Invisible rather than gone, so the send area keeps its size while the progress shows in
        // place of the icon.
        viewBinding.imgSend.isInvisible = isPosting
        viewBinding.editComment.isEnabled = !isPosting
    }

    fun modules(): List<Module> =
        listOf(coreModule, userModule, storageModule, rateViewModule, rateModule, notificationModule, banModule)

    fun layoutId(): Int = R.layout.fragment_chat

    // getModule() binds UserAuthorizedPresenter (the signed-in user).
    override fun getStartupTasks(): List<Module> = modules() + getModule()

    override fun getLayoutRes(): Int = layoutId()

    override fun getAnalyticsParams(): Map<String, Any> = screenParams()

    // Older pages come at the end of the (reversed) list, newer ones at its start.
    override fun showChatPrevPageProgress(show: Boolean) = chatAdapter.setBottomProgress(show)

    override fun showChatNextPageProgress(show: Boolean) = chatAdapter.setTopProgress(show)

    /**
     * Replaces the deleted message with a stub item in place, so the other items keep their
     * positions; an id the adapter does not hold is ignored and no snackbar is shown.
     */
    override fun onMessageDeleted(message: ChatMessage) {
        val foundMessage = chatAdapter.findMessage(message.id)
        if (foundMessage != null) {
            chatAdapter.replaceItem(
                ChatStubItem(),
                foundMessage,
            )
            showSnackbar(R.string.message_deleted, RB.drawable.ic_success)
        }
    }

    override fun showLoading(isLoading: Boolean) {
        viewBinding.rvChat.isVisible = !isLoading
        viewBinding.progress.isVisible = isLoading
    }

    /**
     * Applies a successful rating to the adapter first, then tracks it as a comment reaction.
     */
    override fun dispatchEvent(
        typeAction: ReactionAction,
        react: ReactModel,
        userReaction: UserReaction,
        type: ObjectType,
        rateObjectId: Int,
    ) {
        updateReaction(react, userReaction, rateObjectId)
        trackEvent(
            reactionEvent(
                typeAction,
                react,
                "comment",
            ),
        )
    }

    override fun banResult(
        isBan: Boolean,
        message: String?,
    ) {
        // A null message shows nothing; otherwise the text appears as a short toast.
        if (message != null) {
            context?.createToast(message, 0)?.show()
        }
    }

    override fun showRepliedProgress(isLoading: Boolean) {
        viewBinding.progressReplied.isVisible = isLoading
    }

    override fun onMessageSent(chatModel: ChatMessage) {
        // The reply or simple event is chosen while the parent id is still set; resetReplyState at
        // the end clears it, so resetting first would log every message as simple. After that the
        // input is cleared and the list scrolls to the newest message.
        if (chatPresenter.getParentMessageId() != null) {
            trackEvent(AnalyticsEvent.MESSAGE_REPLY.withValue(chatPresenter.getParentMessageId().orEmpty()))
        } else {
            trackEvent(AnalyticsEvent.MESSAGE.withValue("simple"))
        }
        notificationViewModel.onUserAction(NotificationType.CHAT)
        chatAdapter.addItem(chatModel)
        viewBinding.editComment.text.clear()
        scrollToBottom()
        resetReplyState()
    }

    override fun onMessageReceived(chatModel: ChatMessage) {
        // The adapter update is posted to the UI thread through the activity; when the fragment
        // has no activity, the message is not added.
        activity?.runOnUiThread {
            addMessageToChat(chatModel)
        }
    }

    override fun showUser(user: UserAuthorizedModel?) {
        // Stored before anything else so that adapter and dialog checks see the new user. A ban
        // sets isUserBanned, which blocks later reply banners.
        currentUser = user
        trackVisibleRange()
        if (user != null) {
            viewBinding.imgAvatar.loadAvatar(user.avatarUrl, user.name)
            user.banned?.let { ban ->
                showBan(ban)
                isUserBanned = true
            }
        } else {
            viewBinding.imgAvatar.loadImage(placeholder = RB.drawable.ic_avatar_placeholder)
        }
    }

    fun showBan(banModel: UserBan) {
        // Only permanent and temporary bans change the input area. A temporary ban also writes the
        // until date into tvBan, while a permanent ban keeps whatever text tvBan already holds.
        if (banModel.type == BanType.PERMANENT || banModel.type == BanType.TEMPORARY) {
            if (banModel.type == BanType.TEMPORARY) {
                viewBinding.tvBan.text =
                    getString(
                        R.string.ban_until,
                        banModel.value?.until?.let {
                            // The until value is converted to Long before formatting; when until
                            // or value is null, the format argument is null.
                            it.toLong().formatTimestamp()
                        },
                    )
            }
            // Only the ban text stays visible in the send area
            viewBinding.sendContainer.children.forEach { child ->
                child.isVisible = child.id == viewBinding.tvBan.id
            }
        }
    }

    override fun handleServerError(exception: ServerErrorException) {
        // Already-exists errors get their own snackbar; every other server error goes to the base
        // handling.
        if (exception is AlreadyExistsErrorException) {
            viewBinding.ltRoot.snackbar(R.string.error_already_exists, RB.drawable.ic_error)
        } else {
            super.handleServerError(exception)
        }
    }

    override fun showBanResultRes(
        isBan: Boolean,
        messageId: Int,
    ) {
        banResult(isBan, getString(messageId))
    }

    fun openLogin() {
        startActivity(screenRouter.loginIntent())
    }

    override fun logError(
        messageId: String,
        userReaction: UserReaction,
        error: Throwable,
        type: ObjectType,
    ) {
        updateReactionError(messageId, userReaction)
        showReactionError(userReaction, requireContext(), error)
        requireContext().handleError(
            error,
            { trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(it)) },
            { trackEvent(AnalyticsEvent.ERROR_NETWORK.toEvent()) },
            { hideKeyboardAndSetupRoot() },
        )
    }

    override fun showAd(ad: CustomAdNativeModel) {
        // Adds at most one ad: if the adapter already holds any ad item, the new one is ignored.
        // Otherwise it behaves like a new message, scrolling when the newest item is fully visible
        // and showing the button and badge when it is not.
        val adItems = chatAdapter.items.filterIsInstance<CustomAdNativeModel>()
        if (adItems.isEmpty()) {
            chatAdapter.addItem(ad)
            if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                scrollToBottom()
            } else {
                viewBinding.btnNewMessage.isVisible = true
                newMessageBadge = createNewMessageBadge()
            }
        }
    }

    override fun onChatError(error: String?) {
        // Closes the screen with an optional toast, except for the test chat room while the test
        // preference is on, where the error leaves the screen open.
        if (chatId != "test_chat_room" || !testChatRoomIsEnabled) {
            showToastAndFinish(error)
        }
    }

    override fun updateDeletePermission(deletePermission: Boolean) {
        chatAdapter.setDeletePermission(deletePermission)
    }

    override fun trackEvent(event: Map<String, Any>) {
        analytics.trackEvent(event, screenParams())
    }

    override fun onSendMessageError(
        source: Throwable?,
        messageText: String,
        isReply: Boolean,
    ) {
        // The payload marks the failed attempt as reply or simple. handleError then picks the
        // server or network branch, and both snackbars retry by sending the same text again.
        val payload = if (isReply) "reply" else "simple"

        trackEvent(AnalyticsEvent.MESSAGE_TRY.withValues(payload, errorReason(requireContext(), source)))

        requireContext().handleError(
            source,
            {
                trackEvent(AnalyticsEvent.ERROR_SERVER.withValue(it))
                showSnackbar(RB.string.error_default, RB.drawable.ic_error, RB.string.retry) {
                    chatPresenter.sendMessage(chatId, messageText)
                }
            },
            {
                trackEvent(AnalyticsEvent.ERROR_NETWORK.toEvent())
                showSnackbar(RB.string.error_network, RB.drawable.ic_error, RB.string.retry) {
                    chatPresenter.sendMessage(chatId, messageText)
                }
            },
            { hideKeyboardAndSetupRoot() },
        )
    }

    override fun onDeleteMessageError(messageId: String) {
        // Retry issues the delete again for the same message id.
        showSnackbar(RB.string.error_default, RB.drawable.ic_error, RB.string.retry) {
            chatPresenter.deleteMessage(ObjectType.CHAT, chatId, messageId)
        }
    }

    override fun showComplaintSent() {
        showSnackbar(ComplaintR.string.complaint_sent, RB.drawable.ic_success)
    }

    /**
     * These values are read once here and then changed by the fragment (the reply and push flags
     * are one-shot), so they are plain vars rather than lazy arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        chatMessageId = requireArguments().getString("arg_chat_message_id")
        isReplyRequested = requireArguments().getBoolean("arg_is_reply")
        isPushOpened = requireArguments().getBoolean("arg_push")
    }

    override fun onDestroy() {
        // Each presenter injected with this view is detached before the fragment goes away.
        chatPresenter.detach()
        banViewModel.detach()
        complaintViewModel.detach()
        notificationViewModel.detach()
        rateViewModel.detach()
        userViewModel.detach()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The timer stops before TIME_END is sent so that the reported count is final; detaching
        // the chat presenter ends the live subscription until the next resume.
        stopTimer()
        sendTimeEndAnalytics()
        chatPresenter.detach()
    }

    override fun onResume() {
        super.onResume()
        trackScreenView()
        // Each resume restarts the count from 0, and loadUser refreshes ban state and the
        // visible-range report.
        startTimer()
        userViewModel.loadUser()
        if (!isListLoaded) {
            loadMessages(chatId, chatMessageId)
        }
        chatPresenter.markAsRead(chatId)
        // Subscribing comes last, so received messages find the adapter and layout manager already
        // attached.
        // Again on every resume, as onPause's detach ends the live subscription.
        chatPresenter.subscribe(chatId)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(
            view,
            savedInstanceState,
        )
        viewBinding.apply {
            // Runs when the view is created, so the push-open event is tracked before the first
            // resume.
            handlePushOpen(chatMessageId, pushType)

            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
            toolbar.title = chatTitle
            KeyboardVisibilityEvent.setEventListener(requireActivity()) {
                updateSendButton(it)
            }

            // A reversed layout puts index 0 at the bottom, which is why the newest message sits
            // at index 0 and scrollToBottom scrolls to 0.
            layoutManager = CenterLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, true)
            rvChat.layoutManager = layoutManager
            rvChat.adapter = chatAdapter
            // With no item animator, inserted and replaced items change without animation.
            rvChat.itemAnimator = null

            setupChatPresenter()
            setupInput()

            // Hides itself and drops the badge before jumping to the newest message.
            btnNewMessage.setOnClickListener {
                it.isVisible = false
                removeNewMessageBadge()
                scrollToBottom()
            }
        }
    }

    override fun updateEditPermission(deletePermission: Boolean) {
        chatAdapter.setEditPermission(deletePermission)
    }

    override fun submitComplaint(
        type: ComplaintType,
        objectId: String,
        complaintId: String,
        reason: String,
    ) {
        // Shows an error snackbar whose retry sends the complaint again with the same fields.
        showSnackbar(RB.string.error_default, RB.drawable.ic_error, RB.string.retry) {
            complaintViewModel.sendComplaint(
                type,
                objectId,
                complaintId,
                reason,
            )
        }
    }

    /**
     * Screen name and chat id form the params that trackEvent attaches to every event.
     */
    override fun screenParams(): Map<String, Any> = DeepLinkRoute.CHAT.toParams(screenName, chatId)

    override fun onMessageEdited(message: ChatMessage) {
        // Clears the input, leaves edit mode and puts the edited message into the adapter through
        // resetReplyState.
        viewBinding.editComment.text.clear()
        resetReplyState(messageForRelocation = message)
        trackEvent(AnalyticsEvent.MESSAGE_EDIT.withValue(message.id))
    }

    override fun showDialog(type: NotificationType) {
        showSystemNotificationDialog(requireContext(), MoreR.string.chat_notifications, "chat_message") {
            notificationViewModel.setDialogShown(true)
        }
    }

    override fun showComplaintForm(objectId: String, complaintType: ComplaintType) {
        // Always opens a user complaint dialog, whatever complaintType holds, and normalizes the
        // text before sending it.
        showComplaintDialog(
            requireContext(),
            ComplaintType.USER,
            objectId,
        ) { message: String ->
            complaintViewModel.sendUserComplaint(objectId, message.normalizeText())
        }
    }

    override fun onChatInfoLoaded(model: ChatEmbedItem) {
        // The title is posted to the toolbar and applied after pending work. The pinned flag
        // becomes screenName, which tracks a screen view when it changes.
        viewBinding.toolbar.post {
            viewBinding.toolbar.title = model.title
        }
        trackScreenState(if (model.isPinned) "pinned" else "ordinary")
    }

    override fun showMessages(
        itemList: List<Any>,
        isPagingEnable: Boolean,
    ) {
        // Replaces the whole list and hides the new-message button, because the fresh list has no
        // unseen messages.
        isListLoaded = true
        viewBinding.btnNewMessage.isVisible = false
        removeNewMessageBadge()
        val messages =
            itemList
                .map {
                    // Deleted messages become stubs; for example, [msgA, deleted msgB, ad] becomes
                    // [msgA, stub, ad].
                    if (it is ChatMessage && it.isDeleted) {
                        ChatStubItem()
                    } else {
                        it
                    }
                }
        chatAdapter.setItems(messages)
    }

    override fun showEditProgress(isPosting: Boolean) {
        showSendProgress(isPosting)
    }

    private fun isOwnMessage(chatModel: ChatMessage) = chatModel.user.id == currentUser?.id

    private fun loadMessages(
        chatId: String,
        messageId: String?,
    ) {
        // Chooses the page to load: around the given message, or the latest messages when the id
        // is null.
        if (messageId != null) {
            chatPresenter.loadMessagesFrom(chatId, messageId)
        } else {
            chatPresenter.loadLastMessages(chatId)
        }
    }

    private fun showDeleteDialog(
        context: Context,
        objectType: ObjectType,
        objectId: String,
        delete: () -> Unit,
    ) {
        trackEvent(AnalyticsEvent.DELETE_OPEN_ACTION.withObject(objectType, objectId))
        // Delete is bound to the negative button and Cancel to the positive one; each path tracks
        // its own event, and only Delete runs the callback.
        MaterialDialog(context).show {
            cornerRadius(6f)
            title(R.string.delete_message_title)
            message(R.string.delete_message_text) { lineSpacing(1.25f) }
            negativeButton(R.string.delete) {
                trackEvent(AnalyticsEvent.DELETE_CONFIRM_ACTION.withObject(objectType, objectId))
                delete.invoke()
                dismiss()
            }
            positiveButton(R.string.cancel) {
                trackEvent(AnalyticsEvent.DELETE_CANCEL_ACTION.withObject(objectType, objectId))
                dismiss()
            }
        }
    }

    private fun handlePushOpen(
        chatMessageId: String?,
        pushType: String?,
    ) {
        // Tracks only when the screen was opened from a push and both the push type and the
        // message id are present.
        if (isPushOpened && pushType != null) {
            chatMessageId?.let { messageId ->
                trackEvent(AnalyticsEvent.PUSH_OPEN.withValues(pushType, messageId))
                isPushOpened = false
            }
        }
    }

    private fun hideKeyboardAndSetupRoot() {
        // Used for unauthorized actions and from error handlers: it hides the keyboard and shows
        // the authorization prompt on the root layout.
        activity?.hideKeyboard()
        showAuthorization(viewBinding.layoutRoot, true)
    }

    private fun startTimer() {
        // Runs the runnable directly, which counts one second at once and schedules the next tick.
        // For example, pausing 3.5 s after resume reports 4: one count at start, then one after 1,
        // 2 and 3 seconds.
        elapsedSeconds = 0
        timerRunnable.run()
    }

    private fun stopTimer() {
        handler.removeCallbacks(timerRunnable)
    }

    private fun sendTimeEndAnalytics() {
        if (elapsedSeconds > 0) {
            trackEvent(AnalyticsEvent.TIME_END.withCount(elapsedSeconds))
        }
    }

    private fun incrementTimer() {
        // Reschedules itself every time, so the chain ends only when stopTimer removes the
        // callbacks.
        elapsedSeconds++
        handler.postDelayed(timerRunnable, 1000)
    }

    private fun trackScreenState(screenState: String) {
        screenName = screenState
    }

    private fun updateSendButton(isKeyboardShow: Boolean) {
        // Keyboard events can arrive after the view is gone, hence the guard. The avatar shows
        // only while the keyboard is hidden and the input is empty.
        if (view == null || isDetached) {
            return
        }
        if (!isKeyboardShow) {
            viewBinding.editComment.clearFocus()
        }
        viewBinding.imgAvatar.isVisible = !isKeyboardShow && viewBinding.editComment.text.isNullOrEmpty()
    }

    private fun scrollToBottom() {
        viewBinding.rvChat.scrollToPosition(0)
    }

    private fun addMessageToChat(chatModel: ChatMessage) {
        // Scrolls only when the newest item is in full view or the message is the user's own;
        // otherwise the button and badge show that new messages are below.
        chatAdapter.addItem(chatModel)
        if (isCurrentUserLastMessageAuthor(chatModel)) {
            scrollToBottom()
        } else {
            viewBinding.btnNewMessage.isVisible = true
            newMessageBadge = createNewMessageBadge()
        }
    }

    private fun scrollToRepliedMessage(messageId: String) {
        val position: Int = chatAdapter.positionOf(messageId)
        // A replied message that is not loaded triggers a reload around it instead of a scroll.
        if (position == RecyclerView.NO_POSITION) {
            loadMessages(chatId, messageId)
        } else {
            scrollToIndex(position)
        }
    }

    private fun scrollToIndex(position: Int) {
        // Jumps near the target first, then after the next layout pass smooth-scrolls it to the
        // center and highlights it when the scroll ends.
        layoutManager.jumpToPosition(position, 5)
        viewBinding.rvChat.post {
            layoutManager.smoothScrollToCenter(
                viewBinding.rvChat,
                position,
            ) {
                chatAdapter.highlight(position)
            }
        }
    }

    private fun startEditMessage(message: ChatMessage) {
        // Enters edit mode: stores the message id and original text in the presenter, fills the
        // input with the cursor at the end, and swaps the send icon for a check, so imgSend now
        // calls editMessage.
        with(viewBinding) {
            layoutReply.isVisible = true
            chatPresenter.setParentMessageId(message.id)
            chatPresenter.setEditedText(message.text)
            replyMode = ReplyMode.EDIT
            replyHolder.bind(message, useBannerText = true)
            editComment.setText(message.text)
            editComment.showKeyboard()
            editComment.setSelection(editComment.length())
            imgSend.setImageDrawable(
                ContextCompat.getDrawable(
                    imgSend.context,
                    RB.drawable.ic_check,
                ),
            )
        }
    }

    private fun showInfoDialog(
        chatModel: ChatMessage,
        positionInChat: Int,
    ) {
        // Visibility is set again for each message. Edit appears for own messages inside the edit
        // period, delete for own messages or moderators, complain for other users' messages, like
        // and dislike for moderation or rating rights, and profile for moderation rights or
        // comment moderators on others' messages. Listeners are replaced, so handlers bound to an
        // earlier message do not run.
        with(infoDialog) {
            show()
            trackEvent(AnalyticsEvent.MESSAGE_OPEN_POPUP.withValue(chatModel.id))
            setOnCancelListener {
                trackEvent(AnalyticsEvent.MESSAGE_CANCEL_POPUP.withValue(chatModel.id))
            }
            findViewById<TextView>(R.id.tvReply)?.apply {
                setOnClickListener {
                    openReplyForMessage(chatModel, isRequestKeyboard = true)
                    dismiss()
                }
            }
            findViewById<TextView>(R.id.tvEdit)?.apply {
                isVisible = isOwnMessage(chatModel) && chatModel.createdAt.isEditPeriodActive()
                setOnClickListener {
                    startEditMessage(chatModel)
                    dismiss()
                }
            }
            findViewById<TextView>(R.id.tvCopy)?.apply {
                setOnClickListener {
                    trackEvent(AnalyticsEvent.MESSAGE_COPY.withValue(chatModel.id))
                    requireContext().copyToClipboard(chatModel.text)
                    dismiss()
                    showSnackbar(RB.string.copied, RB.drawable.ic_success)
                }
            }
            findViewById<TextView>(R.id.tvDelete)?.apply {
                isVisible = isOwnMessage(chatModel) || hasModerationRights(currentUser) || isModerator()
                setOnClickListener {
                    showMessageDeleteDialog(chatModel)
                    dismiss()
                }
            }
            findViewById<TextView>(R.id.tvComplain)?.apply {
                isVisible = !isOwnMessage(chatModel)
                setOnClickListener { clickedView ->
                    if (!isAuthorized(preferences)) {
                        // Guests are sent to authorization instead, and the dialog stays open in
                        // that case.
                        hideKeyboardAndSetupRoot()
                    } else {
                        showComplaintDialog(clickedView.context, ComplaintType.CHAT, chatModel.id) { message: String ->
                            complaintViewModel.sendComplaint(
                                ComplaintType.CHAT,
                                chatModel.chatId,
                                chatModel.id,
                                message.normalizeText(),
                            )
                        }
                        dismiss()
                    }
                }
            }

            findViewById<TextView>(R.id.tvLike)?.apply {
                isVisible = hasModerationRights(currentUser) || hasRatingRights(currentUser)
                setOnClickListener {
                    rateViewModel.rate(ReactionAction.RATE, ObjectType.CHAT, chatModel.id, UserReaction.LIKE, 5)
                    dismiss()
                }
            }

            findViewById<TextView>(R.id.tvDislike)?.apply {
                isVisible = hasModerationRights(currentUser) || hasRatingRights(currentUser)
                setOnClickListener {
                    rateViewModel.rate(ReactionAction.RATE, ObjectType.CHAT, chatModel.id, UserReaction.DISLIKE, 5)
                    dismiss()
                }
            }

            findViewById<TextView>(R.id.tvProfile)?.apply {
                isVisible = hasModerationRights(currentUser) || (isCommentModerator() && !isOwnMessage(chatModel))
                setOnClickListener {
                    startActivity(screenRouter.moderatorProfileIntent(chatModel.user.id))
                    dismiss()
                }
            }
        }
    }

    private fun showMessageDeleteDialog(chatModel: ChatMessage) {
        showDeleteDialog(requireContext(), ObjectType.CHAT, chatModel.id) {
            chatPresenter.deleteMessage(
                ObjectType.CHAT,
                chatId,
                chatModel.id,
            )
        }
    }

    private fun showToastAndFinish(toastMessage: String?) {
        // Finishes only while attached to an activity; the toast shows only when a message is
        // given.
        if (activity != null) {
            if (toastMessage != null) {
                context?.createToast(toastMessage, 0)?.show()
            }
            activity?.finish()
        }
    }

    /**
     * A badge with empty text on the new-message button marks unseen messages;
     * removeNewMessageBadge hides it.
     */
    private fun createNewMessageBadge(): Badge =
        QBadgeView(viewBinding.btnNewMessage.context)
            .bindTarget(viewBinding.btnNewMessage)
            .setShowShadow(false)
            .setBadgePadding(6F, true)
            .setBadgeBackgroundColor(ContextCompat.getColor(viewBinding.btnNewMessage.context, RB.color.colorPrimary))
            .setBadgeText("")

    private fun showSnackbar(
        textRes: Int,
        iconRes: Int,
        actionRes: Int? = null,
        onAction: () -> Unit = {},
    ) {
        viewBinding.ltRoot.snackbar(textRes, iconRes, actionRes, onAction)
    }

    private fun openReplyForMessage(
        messageForReply: ChatMessage,
        isRequestKeyboard: Boolean,
    ) {
        // A banned user gets no banner. The keyboard opens only on request; otherwise focus just
        // moves to the input, as when the banner is opened from scrollToMessage.
        if (isUserBanned) return
        with(viewBinding) {
            layoutReply.isVisible = true
            chatPresenter.setParentMessageId(messageForReply.id)
            replyHolder.bind(messageForReply)
            if (isRequestKeyboard) {
                editComment.showKeyboard()
            } else {
                editComment.requestFocus()
            }
        }
    }

    /**
     * Hide reply message layout and remove parent message id from request
     * and hide keyboard if opened for edit message
     */
    fun resetReplyState(messageForRelocation: ChatMessage? = null) {
        with(viewBinding) {
            // Clearing both presenter fields makes the next send a plain new message.
            chatPresenter.setParentMessageId(null)
            chatPresenter.setEditedText(null)
            layoutReply.isVisible = false
            // Edit mode leaves the original text in the input, so that text is cleared; a draft
            // written for a reply is kept.
            if (replyMode == ReplyMode.EDIT) {
                editComment.text.clear()
                requireActivity().hideKeyboard()
            }
            replyMode = ReplyMode.MESSAGE
            messageForRelocation?.let {
                chatAdapter.updateMessage(it)
            }
            imgSend.setImageDrawable(
                ContextCompat.getDrawable(
                    imgSend.context,
                    RB.drawable.ic_send,
                ),
            )
        }
    }

    private fun setupInput() {
        viewBinding.apply {
            // Send starts disabled and becomes enabled only while trimAll leaves the text
            // non-empty, so input made only of spaces cannot be sent.
            imgSend.isEnabled = false
            editComment.addTextChangedListener(
                SimpleTextWatcher().apply {
                    setTextChangedAction { _, _, _, _ ->
                        imgSend.isEnabled =
                            editComment.text
                                .toString()
                                .trimAll()
                                .isNotEmpty()
                    }
                },
            )

            imgSend.setOnClickListener {
                val text = editComment.text.toString().trim()
                // EDIT edits the message whose id startEditMessage stored; any other mode sends,
                // with the parent id attached when a reply is open.
                when (replyMode) {
                    ReplyMode.EDIT -> chatPresenter.editMessage(ObjectType.CHAT, chatId, text)
                    else -> chatPresenter.sendMessage(chatId, text)
                }
            }
        }
    }

    private fun updateReaction(
        react: ReactModel,
        userReaction: UserReaction,
        rateObjectId: Int,
    ) {
        chatAdapter.updateReaction(userReaction, react.objectID, rateObjectId)
    }

    private fun updateReactionError(
        id: String,
        reaction: UserReaction,
    ) {
        chatAdapter.revertReaction(reaction, id)
    }

    private fun setupChatPresenter() {
        // The zero-view retry repeats the startup steps (load the user, subscribe, load messages)
        // and then resets the zero view.
        zeroViewHolder =
            ZeroViewHolder(
                viewBinding.layoutZero.root,
                {
                    userViewModel.loadUser()
                    chatPresenter.subscribe(chatId)
                    loadMessages(chatId, chatMessageId)
                    zeroViewHolder.reset()
                },
                { text: String ->
                    trackEvent(AnalyticsEvent.ERROR_NOTIFY_US.withValue(text))
                },
            )
    }

    private fun trackVisibleRange() {
        // Reports the current visible range to the adapter; it runs from showUser, so each user
        // load refreshes it.
        val firstVisibleInListview = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleInListview = layoutManager.findLastVisibleItemPosition()
        chatAdapter.onVisibleRangeChanged(firstVisibleInListview, lastVisibleInListview)
    }

    private fun removeNewMessageBadge() {
        // Drops the reference after hiding, so the next unseen message creates a fresh badge.
        if (newMessageBadge != null) {
            newMessageBadge?.hide(false)
            newMessageBadge = null
        }
    }

    /**
     * MESSAGE sends new text, plain or as a reply; EDIT edits the message shown in the banner.
     */
    private enum class ReplyMode {
        EDIT,
        MESSAGE,
    }
}
