/*
 * A vertical linear layout manager whose vertical scrolling can be switched off at runtime through
 * scrollEnabled.
 */
package etalon.sports.ru.other

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class DisableScrollLayoutManager(context: Context) : LinearLayoutManager(context) {
  var scrollEnabled = true

  override fun canScrollVertically(): Boolean {
    return scrollEnabled && super.canScrollVertically()
  }
}
