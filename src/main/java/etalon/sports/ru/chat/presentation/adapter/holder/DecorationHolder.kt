/*
 * Shows a date separator row in the chat list.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemDecorationChatBinding
import etalon.sports.ru.chat.domain.model.ChatGroupItem
import util.ChatDateUtils

internal class DecorationHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemDecorationChatBinding::bind)

    fun bind(item: ChatGroupItem) {
        with(binding) {
            // Formatting uses the row's own context, so the text follows that context's locale and
            // resources.
            txtDate.text = ChatDateUtils.formatDate(root.context, item.date)
        }
    }
}
