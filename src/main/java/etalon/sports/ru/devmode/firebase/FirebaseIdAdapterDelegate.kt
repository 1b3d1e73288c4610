/*
 * Supplies the row that shows a Firebase ID in a list of mixed items. It claims positions holding
 * a FirebaseIdItem, creates a FirebaseIdViewHolder with the copy callback, and pushes each item's
 * ID into it on every bind.
 */
package etalon.sports.ru.devmode.firebase

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.devmode.DevModeConstants
import etalon.sports.ru.extension.inflate

class FirebaseIdAdapterDelegate(
    private val onCopyIdToClipboard: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        FirebaseIdViewHolder(
            parent.inflate(DevModeConstants.item_developer_firebase_id),
            onCopyIdToClipboard
        )

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is FirebaseIdItem

    /**
     * Both casts hold because the adapter routes only positions that isForViewType accepted to
     * this delegate's holders.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as FirebaseIdViewHolder).bind(items[position] as FirebaseIdItem)
}
