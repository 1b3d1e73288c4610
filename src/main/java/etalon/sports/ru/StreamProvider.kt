package etalon.sports.ru

import io.reactivex.Completable
import io.reactivex.Single

interface StreamProvider {
	fun getCount(): Single<Int>
	fun getTitle(): Single<String>
	fun getSubtitle(): Single<String>
	fun isEnabled(): Single<Boolean>
	fun getFooter(): Single<String>
	/**
	 * Completion or failure of the visibility change is reported through the returned Completable.
	 */
	fun setShowBlogBadge(show: Boolean): Completable
}
