/*
 * Stores three consent flags (main, chat and blogs) in Preferences, each created with false as its
 * default, and exposes them as RxJava sources. The pending checks return a Single that emits true
 * while a flag is still unset. The accept calls return a Completable that sets main to true, plus
 * chat or blogs in two of the three calls. Both kinds use fromCallable or fromAction, so nothing
 * is read or written until a caller subscribes, and the work runs again on each subscription.
 */
package etalon.sports.ru.privacy

import com.google.gson.Gson
import etalon.sports.ru.api.Api
import etalon.sports.ru.preference.Preferences
import io.reactivex.Completable
import io.reactivex.Single

class PrivacyAndTermsRepository(
    private val api: Api,
    private val gson: Gson,
    mainPreferences: Preferences
) {

    /**
     * The delegates bind each key; the private vars below read and write through them, so every
     * assignment goes to the preference.
     */
    private val mainPrivacyAcceptPreference = mainPreferences.booleanProperty("privacy_is_accept", false)
    /**
     * Renames the generated setter, which would otherwise have the same JVM signature as the
     * private setMainPrivacyAccept(Boolean) below and fail to compile.
     */
    @set:JvmName("storeMainPrivacyAccept")
    private var mainPrivacyAccept by mainPrivacyAcceptPreference

    private val chatPrivacyAcceptPreference = mainPreferences.booleanProperty("chats_privacy_is_accept", false)
    @set:JvmName("storeChatPrivacyAccept")
    private var chatPrivacyAccept by chatPrivacyAcceptPreference

    private val blogsPrivacyAcceptPreference = mainPreferences.booleanProperty("blogs_privacy_is_accept", false)
    @set:JvmName("storeBlogsPrivacyAccept")
    private var blogsPrivacyAccept by blogsPrivacyAcceptPreference

    /**
     * Blogs consent is only ever granted together with main consent; no call here accepts blogs
     * alone.
     */
    private fun setMainAndBlogsAccepted() {
        setMainPrivacyAccept(true)
        setBlogsPrivacyAccept(true)
    }

    private fun setMainAndChatAccepted() {
        setMainPrivacyAccept(true)
        setChatPrivacyAccept(true)
    }

    private fun setMainAccepted() = setMainPrivacyAccept(true)

    /**
     * Pending means not yet accepted: true until the flag has been set.
     */
    private fun isBlogsPrivacyPending() = !blogsPrivacyAccept

    private fun isChatPrivacyPending() = !chatPrivacyAccept

    private fun isMainPrivacyPending() = !mainPrivacyAccept

    private fun setBlogsPrivacyAccept(value: Boolean) {
        blogsPrivacyAccept = value
    }

    private fun setChatPrivacyAccept(value: Boolean) {
        chatPrivacyAccept = value
    }

    private fun setMainPrivacyAccept(value: Boolean) {
        mainPrivacyAccept = value
    }

    /**
     * Deferred: the flags change only when the returned Completable is subscribed.
     */
    fun acceptMainAndBlogsPrivacy() = Completable.fromAction(::setMainAndBlogsAccepted)

    fun observeBlogsPrivacyPending() = Single.fromCallable(::isBlogsPrivacyPending)

    fun observeChatPrivacyPending() = Single.fromCallable(::isChatPrivacyPending)

    fun observeMainPrivacyPending() = Single.fromCallable(::isMainPrivacyPending)

    fun acceptMainAndChatPrivacy() = Completable.fromAction(::setMainAndChatAccepted)

    fun acceptMainPrivacy() = Completable.fromAction(::setMainAccepted)
}
