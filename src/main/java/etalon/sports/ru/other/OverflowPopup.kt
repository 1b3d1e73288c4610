/*
 * Shows an AppCompat MenuBuilder as a popup menu anchored to anchorView. All behavior comes from
 * MenuPopupHelper, and RestrictedApi is suppressed because MenuPopupHelper and MenuBuilder are
 * library-internal AppCompat classes. Callers set icon display, gravity and the dismiss listener
 * through these members and then call show.
 */
package etalon.sports.ru.other

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper

/**
 * Переопределяет методы [MenuPopupHelper], вызывая реализацию базового класса
 */
@SuppressLint("RestrictedApi")
class OverflowPopup(
    context: Context,
    menu: MenuBuilder,
    anchorView: View
) : MenuPopupHelper(context, menu, anchorView) {
    override fun setForceShowIcon(forceShowIcon: Boolean) {
        super.setForceShowIcon(forceShowIcon)
    }

    override fun setGravity(horizontalGravity: Int) {
        super.setGravity(horizontalGravity)
    }

    /**
     * Null is accepted and clears any listener set earlier.
     */
    override fun setOnDismissListener(onDismissListener: PopupWindow.OnDismissListener?) {
        super.setOnDismissListener(onDismissListener)
    }

    override fun show() {
        super.show()
    }


}
