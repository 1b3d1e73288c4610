/*
 * Turns an FCM data message into a posted notification. handleMessage reads "object-type" and
 * "body", picks the target id for that type and tracks the push in analytics. It then builds a
 * Bundle of screen arguments for the type and hands it to the NotificationBuilder registered for
 * that type in notificationBuilders. Messages without data post nothing. A data message whose type
 * has no registered builder is still tracked but shows nothing.
 */
package etalon.sports.ru.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import etalon.sports.ru.ObjectType
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.config.RemoteConfigManager
import kotlin.collections.emptyMap

abstract class PushMessageHandler(private val context: Context, private val analytics: Analytics) {

	private val notificationManagerLazy = lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }

	fun handleMessage(message: RemoteMessage) {
		if (message.data.isNotEmpty()) {
			val body = message.data["body"]
			val pushType = message.data["object-type"]
			val pushId = resolveTargetId(pushType, message.data)
			trackPush(pushId, pushType, body)
			val args = buildBundle(pushId, pushType, message.data, body ?: "")

			// A null or unregistered type finds no builder, so nothing is shown.
			val notification = notificationBuilders[pushType]?.buildNotification(pushId, body, args)
			notification?.let {
				// The notification id comes from the push id, so a second push for the same target
				// replaces the first one instead of stacking.
				getNotificationManager().notify(pushId.hashCode(), it)
			}
		}
	}

	/**
	 * Keyed by the raw "object-type" value, for example "news" or "match".
	 */
	abstract val notificationBuilders: HashMap<String, NotificationBuilder>

	/**
	 * For example, type "match" with "open-match-id" = "42" gives "42", while type "news" without
	 * "open-news-id", or any unlisted type, gives "". The result is never null.
	 */
	private fun resolveTargetId(pushType: String?, data: Map<String, String>): String {
		return when (pushType) {
			null -> ""
			"news" -> data["open-news-id"]
			"blog_post_like", "blog_post_comment" -> {
				data["blog_id"]
			}
			"match" -> data["open-match-id"]
			"chat_like", "comment_like", "chat_reply", "comment_reply" -> {
				data["comment_id"]
			}
			else -> null
		} ?: ""
	}

	private fun buildBundle(pushId: String, pushType: String?, data: Map<String, String>, body: String): Bundle {
		return Bundle().apply {
			// Unlisted types leave the Bundle empty.
			when (pushType) {
				"chat_like", "chat_reply" -> {
					// Chat pushes follow the remote thread-mode flag. With it on they use the same
					// keys as comment pushes; with it off they use the "arg_"-prefixed legacy
					// keys.
					val threadMode = RemoteConfigManager.isThreadMode
					if (threadMode) {
						putArgs(pushId, pushType, data, true)
					} else {
						putLegacyArgs(pushId, pushType, data)
					}
				}
				"comment_like", "comment_reply" -> putArgs(pushId, pushType, data, false)
				"news" -> putNewsArgs(pushId, pushType, data)
				"match" -> putMatchArgs(pushId, pushType, body)
				"blog_post_like" -> putBlogPostArgs(pushId)
				"blog_post_comment" -> putBlogCommentArgs(pushId, pushType, data)
			}
		}
	}

	private fun Bundle.putLegacyArgs(pushId: String, pushType: String?, data: Map<String, String>) {
		putBoolean("arg_push", true)
		putString("arg_push_type", pushType)
		putString("arg_chat_id", data["object_id"])
		putString("arg_chat_message_id", pushId)
	}

	private fun Bundle.putArgs(pushId: String, pushType: String?, data: Map<String, String>, threadMode: Boolean) {
		val objectClass = try {
			// A missing or unmatched "object_class" makes valueOf throw, and the catch falls back
			// to ObjectType.UNKNOWN.
			ObjectType.valueOf(data["object_class"] ?: "")
		} catch (exc: Throwable) {
			ObjectType.UNKNOWN
		}
		val isShowReply = pushType == "comment_reply"
		putBoolean("push", true)
		putParcelable("object_type", objectClass)
		putString("push_type", pushType)
		putString("news_id", data["object_id"])
		// In thread mode the thread id falls back to the push id: with no "threadId" and pushId
		// "17", thread_comment_id is "17". Otherwise "17" goes to message_id and thread_comment_id
		// stays null.
		if (threadMode) {
			putString("thread_comment_id", data["threadId"] ?: pushId)
		} else {
			putString("message_id", pushId)
			putString("thread_comment_id", data["threadId"])
		}
		putBoolean("is_show_reply", isShowReply)
	}

	private fun Bundle.putNewsArgs(pushId: String, pushType: String?, data: Map<String, String>) {
		putString("id", pushId)
		putBoolean("push", true)
	}

	private fun Bundle.putBlogPostArgs(pushId: String) {
		putString("id", pushId)
		putBoolean("push", true)
	}

	private fun Bundle.putMatchArgs(pushId: String, pushType: String?, body: String) {
		putString("id", pushId)
		putBoolean("push", true)
		putString("body", body)
	}

	private fun Bundle.putBlogCommentArgs(pushId: String, pushType: String?, data: Map<String, String>) {
		putBoolean("push", true)
		// Blog comment pushes always open as BLOGPOST, with the blog id as news_id and the comment
		// id as message_id.
		putParcelable("object_type", ObjectType.BLOGPOST)
		putString("push_type", pushType)
		putString("news_id", pushId)
		putString("message_id", data["comment_id"])
	}

	private fun getNotificationManager(): NotificationManager {
		return notificationManagerLazy.value
	}

	private fun trackPush(id: String, pushType: String?, body: String?) {
		// Only match pushes send the body as a third event parameter.
		if (pushType == "match") {
			analytics.trackEvent(AnalyticsEvent.PUSH_GET.tripleParams(pushType ?: "", id, body ?: ""), emptyMap())
		} else {
			analytics.trackEvent(AnalyticsEvent.PUSH_GET.pairParams(pushType ?: "", id), emptyMap())
		}
	}
}
