/*
 * Gives SimpleNotificationItem entries a row built from the base notification layout through a
 * NotificationViewHolder.
 */
package etalon.sports.ru.user.ui.notification.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.player.SimpleNotificationItem
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.notification.adapter.holders.NotificationViewHolder

class SimpleNotificationDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NotificationViewHolder(parent.inflate(LayoutIds.L_NOTIFICATION_BASE))
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is SimpleNotificationItem

    /**
     * Binding does nothing, so the row shows only what the inflated layout and the holder's
     * constructor set, and no field of the item reaches the view.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = Unit
}
