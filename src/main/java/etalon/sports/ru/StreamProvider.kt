package etalon.sports.ru

import io.reactivex.Completable
import io.reactivex.Single

interface StreamProvider {
	fun getCountSession(): Single<Int>
	fun getTitle(): Single<String>
	fun getTeamEndpoint(): Single<String>
	fun isShowBlogBadge(): Single<Boolean>
	fun getAppLanguage(): Single<String>
	/**
	 * Completion or failure of the badge change is reported through the returned Completable.
	 */
	fun setShowBlogBadge(show: Boolean): Completable
}
