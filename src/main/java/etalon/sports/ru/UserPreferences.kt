/*
 * Exposes stored user settings as RxJava Singles and one Completable, each reading or writing a
 * delegated property of the given Preferences.
 */
package etalon.sports.ru

import etalon.sports.ru.preference.Preferences
import io.reactivex.Completable
import io.reactivex.Single

class UserPreferences(mainPreferences: Preferences) : StreamProvider {

	private val sessionToken by mainPreferences.stringProperty(key = "session_token", defaultValue = "")
	private val team by mainPreferences.stringProperty(key = "team_endpoint", defaultValue = "dortmund")
	private val lang by mainPreferences.stringProperty(key = "lang", defaultValue = "de")

	private val countSessions by mainPreferences.intProperty(key = "count_sessions", defaultValue = 0)
	private var isNeedToShowNewBlogsBadge by mainPreferences.booleanProperty("is_need_to_show_new_blogs_badge", true)

	/**
	 * fromCallable defers block until subscription, so each subscriber reads the value stored at
	 * that moment. An exception thrown in block arrives as onError.
	 */
	private fun <T> getPref(block: () -> T): Single<T> = Single.fromCallable {
		block()
	}

	override fun getCountSession(): Single<Int> = getPref { countSessions }
	override fun getTitle(): Single<String> = getPref { sessionToken }
	override fun getTeamEndpoint(): Single<String> = getPref { team }
	override fun isShowBlogBadge(): Single<Boolean> = getPref { isNeedToShowNewBlogsBadge }

	/**
	 * The assignment yields Unit, which ignoreElement drops. The write runs on each subscription
	 * and never runs if nothing subscribes.
	 */
	override fun setShowBlogBadge(show: Boolean): Completable =
			getPref { isNeedToShowNewBlogsBadge = show }.ignoreElement()

	override fun getAppLanguage(): Single<String> = getPref { lang }
}
