/*
 * A linear layout manager that refuses every request to bring a child rectangle on screen, so a
 * child that takes focus or asks to be shown does not move the list.
 */
package etalon.sports.ru.other

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class FixedScrollFocusLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
  override fun requestChildRectangleOnScreen(parent: RecyclerView,
                                             child: View,
                                             rect: Rect,
                                             immediate: Boolean,
                                             focusedChildVisible: Boolean): Boolean {
    return false
  }

  /**
   * Both overloads return false without scrolling, which tells the caller that no scroll took
   * place.
   */
  override fun requestChildRectangleOnScreen(parent: RecyclerView,
                                             child: View,
                                             rect: Rect,
                                             immediate: Boolean): Boolean {
    return false
  }
}
