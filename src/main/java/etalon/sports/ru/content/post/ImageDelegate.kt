/*
 * Sends SizedImageModel entries of the List<Any> feed to ImageViewHolder and hands the click
 * callback it was built with to each holder, so every image row reports taps through that one
 * listener.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import app.content.model2.SizedImageModel

/**
 * Receives the tapped image's url, which the type allows to be null.
 */
class ImageDelegate(
    private val onClickImgListener: (String?) -> Unit
) : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SizedImageModel
    }

    /**
     * Payloads are ignored, so a partial update rebinds the whole image.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // This cast relies on isForViewType matching SizedImageModel here. The holder type comes from
        // onCreateViewHolder.
        val image = items[position] as SizedImageModel
        (holder as ImageViewHolder).bindImage(image)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ImageViewHolder(
            parent.inflate(LayoutIds.item_news_image),
            onClickImgListener
        )
    }

}
