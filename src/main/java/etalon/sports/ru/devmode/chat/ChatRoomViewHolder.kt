/*
 * Mirrors one boolean delegated to mainPreferences onto c's checked state at creation, and writes
 * it back on each toggle.
 */
package etalon.sports.ru.devmode.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemDeveloperChatRoomBinding
import etalon.sports.ru.preference.Preferences

class ChatRoomViewHolder(
    mainPreferences: Preferences,
    root: View
) : RecyclerView.ViewHolder(root) {

    private var testChatRoomIsEnabled by mainPreferences.booleanProperty("test_chatroom_is_enable", false)

    private val viewBinding by viewBinding(ItemDeveloperChatRoomBinding::bind)

    init {

        with(viewBinding.c) {
            // This is assigned before the listener is attached, so restoring the value does not
            // write it again.
            isChecked = testChatRoomIsEnabled

            setOnCheckedChangeListener { _, isChecked: Boolean ->
                testChatRoomIsEnabled = isChecked
            }
        }
    }

}
