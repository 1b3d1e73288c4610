/*
 * Shows an image that opens a link when tapped. bind stores the model and loads image.url with
 * Glide, hiding the view when the URL is null or empty. The click listener, set once in init,
 * passes the stored model's link to the callback.
 */
package etalon.sports.ru.content.post

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageOnlyBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import app.content.model2.LinkedImageModel

class LinkedImageViewHolder(
    view: View,
    onClickLinkedImageListener: (String) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBindingDelegate: ImageOnlyBinding by viewBinding(ImageOnlyBinding::bind)

    private lateinit var model: LinkedImageModel

    init {
        // Reads model at click time, so a recycled holder sends its latest link. bind must run
        // before any click because model is lateinit.
        viewBinding.imageView.setOnClickListener {
            onImageClicked(onClickLinkedImageListener, this, it)
        }
    }

    private fun onImageClicked(
        onClickLinkedImageListener: (String) -> Unit,
        holder: LinkedImageViewHolder,
        view: View,
    ) {
        onClickLinkedImageListener.invoke(holder.model.link)
    }

    private val viewBinding: ImageOnlyBinding
        get() = viewBindingDelegate

    private fun loadImage(view: ImageView, url: String) {
        with(Glide.with(view).load(url)) {
            into(view)
        }
    }

    fun bind(model: LinkedImageModel) {
        this.model = model
        val binding = viewBinding

        val url = model.image.url
        if (url.isNullOrEmpty()) {
            binding.imageView.visibility = View.GONE
            return
        }
        binding.imageView.visibility = View.VISIBLE

        loadImage(binding.imageView, url)
    }
}
