/*
 * Hands out an Activity on request, and the result may be null.
 */
package etalon.sports.ru

import android.app.Activity

interface ActivityProvider {
	fun getActivity(): Activity?
}
