/*
 * Displays one Firebase ID and, when the text is tapped, hands the currently bound ID to the copy
 * callback.
 */
package etalon.sports.ru.devmode.firebase

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.devmode.databinding.ItemDeveloperFirebaseIdBinding

class FirebaseIdViewHolder(
    view: View,
    onCopyIdToClipboard: (String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
        ItemDeveloperFirebaseIdBinding.bind(viewHolder.itemView)
    }
    /**
     * Set by bind and read by the click listener at tap time, so after recycling the copied ID is
     * the one shown.
     */
    private lateinit var model: FirebaseIdItem

    init {
        with(viewBinding) {
            firebaseIdText.setOnClickListener {
                onCopyIdToClipboard(model.id)
            }
        }
    }

    fun bind(model: FirebaseIdItem) {
        this.model = model
        viewBinding.firebaseIdText.text = model.id
    }
}
