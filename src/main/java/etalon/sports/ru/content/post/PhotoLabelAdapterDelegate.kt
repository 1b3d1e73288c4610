/*
 * Adapter delegate that claims every PhotoLabelModel item and shows it in a PhotoLabelViewHolder
 * inflated from the photo label layout, forwarding image taps with a possibly null url.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.content.model.PhotoLabelModel
import etalon.sports.ru.extension.inflate

class PhotoLabelAdapterDelegate(
    private val onClickImgListener: (url: String?) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PhotoLabelViewHolder(parent.inflate(LayoutIds.photoLabel), onClickImgListener)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PhotoLabelModel
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as PhotoLabelViewHolder).bind(items[position] as PhotoLabelModel)
    }

}
