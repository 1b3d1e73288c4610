package etalon.sports.ru

import io.reactivex.Completable
import io.reactivex.v_2

interface StreamProvider {
	fun getCount(): v_2<Int>
	fun getTitle(): v_2<String>
	fun getSubtitle(): v_2<String>
	fun isEnabled(): v_2<Boolean>
	fun getFooter(): v_2<String>
	/**
	 * Completion or failure of the visibility change is reported through the returned Completable.
	 */
	fun updateVisibility(isVisible: Boolean): Completable
}
