/*
 * Plain RecyclerView holder that keeps the inflated notification item view.
 */
package etalon.sports.ru.user.ui.notification.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class NotificationViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view)
