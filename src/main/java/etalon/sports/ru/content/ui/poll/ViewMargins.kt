/*
 * Sets a view's top margin only when its layout params carry margins; any other view is left
 * unchanged.
 */
package etalon.sports.ru.content.ui.poll

import android.view.View
import android.view.ViewGroup

internal fun setTopMargin(view: View, topMargin: kotlin.Int) = applyTopMargin(view, topMargin)

private fun applyTopMargin(view: View, topMargin: kotlin.Int) {
    val params = view.layoutParams
    // Only the params field changes, and nothing here requests a new layout, so the new margin
    // shows on the next layout pass.
    if (params is ViewGroup.MarginLayoutParams)
        params.topMargin = topMargin
}
