/*
 * Renders a label row in the notification list, claiming UserNotificationLabelModel items and
 * showing them through a NotificationLabelViewHolder on the reaction-label layout. It takes no
 * callbacks, so label rows trigger no navigation or analytics from this delegate.
 */
package etalon.sports.ru.user.ui.notification.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.notification.UserNotificationLabelModel
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.notification.adapter.holders.NotificationLabelViewHolder

class ReplyNotificationDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NotificationLabelViewHolder(
            parent.inflate(LayoutIds.L_NOTIFICATION_REACTION_LABEL)
        )
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is UserNotificationLabelModel

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = (items[position] as UserNotificationLabelModel)
        (holder as NotificationLabelViewHolder).apply {
            // bindModel receives the label model. Payloads are ignored, so each bind redraws the
            // whole label.
            bindModel(item)
        }
    }
}
