package etalon.sports.ru.chat.presentation.screen.chat

import android.content.Context
import android.content.Intent
import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.analytics.describeErrorWithContext
import etalon.sports.ru.base.ui.DisposableHost
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.complaint.ComplaintPresenter
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.dialog.NotificationType
import etalon.sports.ru.other.CenterLayoutManager
import etalon.sports.ru.other.SimpleTextWatcher
import etalon.sports.ru.rate.RatePresenter
import etalon.sports.ru.user.UserAuthorizedPresenter
import androidx.recyclerview.widget.RecyclerView
import reaction.ReactionAction
import reaction.UserReaction

// The chat screen's names for the calls it makes on the shared analytics, routing and presenter
// classes (ChatFragment).

internal fun AnalyticsEvent.withValue(value: Any): Map<String, Any> = singleParam(value)

internal fun AnalyticsEvent.withValues(first: Any, second: Any): Map<String, Any> = pairParams(first, second)

internal fun AnalyticsEvent.withObject(objectType: ObjectType, objectId: String): Map<String, Any> =
    pairParams(objectType.name.lowercase(), objectId)

internal fun AnalyticsEvent.withCount(count: Int): Map<String, Any> = singleParam(count)

internal fun AnalyticsEvent.toEvent(): Map<String, Any> = defaultParams()

/** {chat={state=chatId}}: the room and whether it is pinned or ordinary. */
internal fun DeepLinkRoute.toParams(state: String, chatId: String): Map<String, Any> = buildPathWithId(state, chatId)

internal fun errorReason(context: Context, error: Throwable?): String = context.describeErrorWithContext(error)

internal fun ScreenIntentFactory.userProfileIntent(userId: String): Intent = getVideoIntent(userId)

/** The moderator's view of a user: the ban screen. */
internal fun ScreenIntentFactory.moderatorProfileIntent(userId: String): Intent = getArticleIntent(userId)

internal fun ScreenIntentFactory.loginIntent(): Intent = getLoginIntent()

internal fun DisposableHost.detach() = dispose()

internal fun UserAuthorizedPresenter.detach() = dispose()

/** Loads the signed-in user (showUser gets it, or null). */
internal fun UserAuthorizedPresenter.loadUser() = reportUserToCrashlytics()

internal fun RatePresenter.rate(action: ReactionAction, type: ObjectType, objectId: String, reaction: UserReaction, value: Int) =
    reactToObject(action, type, objectId, reaction, value)

internal fun ComplaintPresenter.openUserComplaint(userId: String, type: ComplaintType) = requestComplaintDialog(userId, type)

/** After a chat message: asks for notifications when the system has them off. */
internal fun NotificationView.onUserAction(type: NotificationType) = showSystemNotificationDialog(type)

/** The user went to the system settings from the dialog: notifications are wanted. */
internal fun NotificationView.setDialogShown(shown: Boolean) = setEnabled(shown)

internal fun CenterLayoutManager.smoothScrollToCenter(recyclerView: RecyclerView, position: Int, block: () -> Unit) =
    scrollToPositionThen(recyclerView, position, block)

internal fun SimpleTextWatcher.setTextChangedAction(listener: (CharSequence?, Int, Int, Int) -> Unit) = setOnTextChangedListener(listener)
