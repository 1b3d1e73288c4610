/*
 * Shows a section label row: bindModel resolves the model's string resource and sets it as the
 * text of the single-text layout's root view.
 */
package etalon.sports.ru.user.ui.notification.adapter.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.notification.UserNotificationLabelModel

import by.kirich1409.viewbindingdelegate.viewBinding

import etalon.sports.ru.extension.getStringRes
import app.ui.bindings.SingleTextBinding as ItemUserNotificationLabelBinding

class NotificationLabelViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The delegate creates the binding from itemView on first access.
     */
    private val viewBinding: ItemUserNotificationLabelBinding by viewBinding(ItemUserNotificationLabelBinding::bind)

    fun bindModel(model: UserNotificationLabelModel) {
        viewBinding.root.text = itemView.getStringRes(model.titleRes)
    }
}
