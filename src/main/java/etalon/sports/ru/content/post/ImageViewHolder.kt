package etalon.sports.ru.content.post

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import databinding.ItemNewsImageBinding
import model.ImageModel

class ImageViewHolder(
    view: View,
    onClickImgListener: (String?) -> Unit
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ItemNewsImageBinding by viewBinding(ItemNewsImageBinding::bind)
    private lateinit var image: ImageModel

    init {
        // The listener reads image at click time, so it reports the url of the last bound item.
        // bindImage must run first.
        viewBinding.imgNews.setOnClickListener { onClickImgListener(image.url) }
    }

    fun bindImage(image: ImageModel) {
        this.image = image
        // Null and empty urls both hide the view, and nothing is loaded for them.
        if (image.url?.isNotEmpty() == true) {
            viewBinding.imgNews.visibility = View.VISIBLE
            loadImage(viewBinding.imgNews, image.url!!)
        } else {
            viewBinding.imgNews.visibility = View.GONE
        }
    }

    private fun loadImage(view: ImageView, url: String) {
        // Glide replaces any earlier request into this view, so a recycled row does not keep
        // loading an old image.
        Glide.with(view).load(url).into(view)
    }
}
