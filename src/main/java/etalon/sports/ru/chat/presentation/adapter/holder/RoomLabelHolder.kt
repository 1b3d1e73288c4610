/*
 * Shows a label row with an optional divider, reading the label from the string resource id held
 * by the model.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding.layout.ItemFooterBinding
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.chat.domain.model.ChatSimpleItem

internal class RoomLabelHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemFooterBinding::bind)

    fun bind(model: ChatSimpleItem) {
        with(binding) {
            label.text = root.getStringRes(model.titleRes)

            // The divider is set on every bind, so a recycled row never keeps the previous item's
            // divider state.
            divider.isVisible = model.showDivider
        }
    }
}
