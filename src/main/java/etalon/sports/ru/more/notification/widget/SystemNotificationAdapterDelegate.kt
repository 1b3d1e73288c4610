/*
 * Renders SystemNotificationItem rows with SystemNotificationViewHolder, passing the open and
 * close callbacks into each holder it creates. The show callback fires from attach events, not
 * from binding. A flag stops repeat attaches from firing it again, and a detach clears that flag.
 */
package etalon.sports.ru.more.notification.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.more.Layouts

class SystemNotificationAdapterDelegate(
    private val onOpenSystemNotificationListener: () -> Unit,
    private val onShowListener: () -> Unit,
    private val onCloseListener: () -> Unit
) : AdapterDelegate<List<Any>>() {
    /**
     * One flag for the whole delegate, not one per holder or position. It is true from the attach
     * that fires onShowListener until a matching holder detaches.
     */
    private var notificationShown = false

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SystemNotificationViewHolder(
            parent.inflate(Layouts.itemSystemNotification),
            this.onOpenSystemNotificationListener,
            this.onCloseListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SystemNotificationItem
    }

    /**
     * SystemNotificationItem has no fields, so there is nothing to bind; the holder's buttons are
     * wired when it is created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
    }

    // Reports the notification item as shown once, until it is reset below
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is SystemNotificationViewHolder && !this.notificationShown) {
            this.notificationShown = true
            this.onShowListener()
        }
    }

    // Lets the notification item be reported as shown again
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is SystemNotificationViewHolder && this.notificationShown) {
            this.notificationShown = false
        }
        super.onViewDetachedFromWindow(holder)
    }
}
