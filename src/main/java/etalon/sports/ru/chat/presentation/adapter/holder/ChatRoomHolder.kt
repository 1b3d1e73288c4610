/*
 * Binds one chat room row: icon, title, last message author, text and time, and a new-message
 * badge. The remote config flag isNewLabel picks between two looks, once in init for padding and
 * again on every bind for the icon set and which badge is used. Tapping the row passes the bound
 * model's id and title to openChatListener, so bind must run before any tap.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import databinding.ItemChatRoomBinding
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.formatTime
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import res.DrawableRes

internal class ChatRoomHolder(
        view: View,
        openChatListener: (chatId: String, title: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemChatRoomBinding::bind)
    /**
     * Converts dp to px with the screen density and truncates, e.g. density 2.0 gives 12 * 2.0 =
     * 24 px, and density 1.5 gives 18 px.
     */
    private val paddingSmall = (12 * view.context.resources.displayMetrics.density).toInt()
    private val paddingMedium = (16 * view.context.resources.displayMetrics.density).toInt()
    private val paddingLarge = (20 * view.context.resources.displayMetrics.density).toInt()
    private val paddingXLarge = (24 * view.context.resources.displayMetrics.density).toInt()
    /**
     * Set only in bind; a tap before the first bind throws because the lateinit property is still
     * unset.
     */
    private lateinit var model: ChatEmbedItem

    init {
        binding.root.setOnClickListener { onChatClicked(openChatListener) }

        // The experimental layout pads its inner container instead of the whole item
        (RemoteConfigManager.isNewLabel).let {
            // The flag is read once when the holder is created, so a recycled holder keeps this
            // padding even if later binds see a different flag value.
            if (it) binding.container.setPadding(paddingXLarge, paddingLarge, paddingXLarge, paddingLarge)
            else itemView.setPadding(paddingSmall, paddingSmall, paddingMedium, paddingSmall)
        }
    }

    private fun onChatClicked(openChatListener: (chatId: String, title: String) -> Unit) {
        openChatListener.invoke(model.id, model.title)
    }

    fun bind(model: ChatEmbedItem) {
        this.model = model
        // Chooses one of four icons: channel or group, crossed with the flag.
        val iconId = when {
            model.isChannel -> if (RemoteConfigManager.isNewLabel) DrawableRes.ic_chat_channel_new else DrawableRes.ic_chat_channel
            else -> if (RemoteConfigManager.isNewLabel) DrawableRes.ic_chat_group_new else DrawableRes.ic_chat_group
        }
        binding.imgIcon.setImageResource(iconId)
        binding.txtTitle.text = model.title
        // With no last message, author, text and time all get null and show as empty.
        binding.txtAuthor.text = model.lastMessage?.user?.name
        binding.txtLastMessage.text = model.lastMessage?.text
        binding.txtTime.text = model.lastMessage?.time?.let(::formatTime)

        // Exactly one badge can show; the other is always hidden so a recycled row does not keep a
        // stale badge from its previous chat.
        when (true) {
            RemoteConfigManager.isNewLabel -> {
                binding.badgeNewMessageExperiment.isVisible = model.hasNewMessages
                binding.badgeNewMessage.isVisible = false
            }
            else -> {
                binding.badgeNewMessageExperiment.isVisible = false
                binding.badgeNewMessage.isVisible = model.hasNewMessages
            }
        }
    }
}
