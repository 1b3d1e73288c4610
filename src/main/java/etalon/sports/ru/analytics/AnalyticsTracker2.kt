/*
 * Declares one tracking entry point that takes a parameter map and an optional activity.
 */
package etalon.sports.ru.analytics

import android.app.Activity

interface AnalyticsTracker2 {
    fun track(params: Map<String, Any?>, activity: Activity?)
}
