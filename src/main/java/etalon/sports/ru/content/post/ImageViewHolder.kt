/*
 * Shows one SizedImageModel through Glide and reports taps with its url. bindImage stores the
 * model that the click listener set in init reads later, so bindImage must run before any tap.
 */
package etalon.sports.ru.content.post

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import app.ui.binding.ImageOnlyBinding
import app.content.model2.SizedImageModel

class ImageViewHolder(
    view: View,
    onClickImgListener: (String?) -> Unit
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: ImageOnlyBinding by viewBinding(ImageOnlyBinding::bind)
    private lateinit var image: SizedImageModel

    init {
        viewBinding.imageView.setOnClickListener { onClickImgListener(image.url) }
    }

    fun bindImage(image: SizedImageModel) {
        this.image = image
        // Both branches set visibility because a recycled holder keeps the previous row's state. A
        // null or empty url hides the view, so it takes no space.
        if (image.url?.isNotEmpty() == true) {
            viewBinding.imageView.visibility = View.VISIBLE
            loadImage(viewBinding.imageView, image.url!!)
        } else {
            viewBinding.imageView.visibility = View.GONE
        }
    }

    private fun loadImage(view: ImageView, url: String) {
        Glide.with(view).load(url).into(view)
    }
}
