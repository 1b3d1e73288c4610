/*
 * Wires the two buttons of the system-notification row. The open button calls the open callback
 * directly. The more button shows a popup menu whose item clicks call the close callback. Both the
 * binding and the menu are created lazily.
 */
package etalon.sports.ru.more.notification.widget

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import binding.ItemSystemNotificationBinding
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.more.Menus

class SystemNotificationViewHolder(
  view: View,
  onOpenSystemNotificationListener: () -> Unit,
  onCloseListener: () -> Unit
) : RecyclerView.ViewHolder(view) {
    /**
     * Bound from itemView on first access, which happens in init.
     */
    private val viewBinding: ItemSystemNotificationBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemSystemNotificationBinding.bind(viewHolder.itemView)
    }

    /**
     * Built on the first more-button tap and reused afterwards. Any menu item calls
     * onCloseListener, and returning true marks the click handled.
     */
    private val popupMenu: PopupMenu by lazy {
        PopupMenu(itemView.context, viewBinding.moreButton).apply {
            inflate(Menus.systemNotification)
            setOnMenuItemClickListener { onCloseListener(); true }
        }
    }

    init {
        viewBinding.moreButton.setOnClickListener { showPopupMenu(this) }
        viewBinding.openButton.setOnClickListener { onOpenClick(onOpenSystemNotificationListener) }
    }

    private fun onOpenClick(onOpenSystemNotificationListener: () -> Unit) {
        onOpenSystemNotificationListener()
    }

    companion object {
        private fun showPopupMenu(holder: SystemNotificationViewHolder) {
            holder.popupMenu.show()
        }
    }
}
