/*
 * Claims SubstitutionEntity items and shows them with a LiveSubstitutionViewHolder built from the
 * substitution layout. The player click callback, which takes a nullable PlayerRef, is passed to
 * the holder.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.match.events.SubstitutionEntity
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import app.match.model.PlayerRef

class LiveSubstitutionDelegate (
    private val onPlayerClickListener: (PlayerRef?) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        LiveSubstitutionViewHolder(parent.inflate(LayoutIds.SUBSTITUTION), onPlayerClickListener)

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is SubstitutionEntity

    /**
     * Payloads are ignored, so any partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) = (holder as LiveSubstitutionViewHolder).bind(items[position] as SubstitutionEntity)
}
