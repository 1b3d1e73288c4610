/*
 * Adapter delegate for IframeModel entries in a mixed List<Any> feed. isForViewType claims
 * positions holding an IframeModel, onCreateViewHolder inflates the iframe layout into an
 * IframeViewHolder, and onBindViewHolder passes the model to loadModel.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import app.content.model2.IframeModel

class IframeDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is IframeModel
    }

    /**
     * Payloads are ignored, so every bind, partial updates included, loads the URL again through
     * loadModel.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val iframe = items[position] as IframeModel
        (holder as IframeViewHolder).loadModel(iframe)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return IframeViewHolder(
            parent.inflate(LayoutIds.item_news_iframe)
        )
    }
}
