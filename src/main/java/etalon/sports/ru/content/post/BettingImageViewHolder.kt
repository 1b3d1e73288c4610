/*
 * Displays a betting ad image and reports clicks. bind stores the model and loads its image with
 * Glide, or hides the image when the URL is null or empty. The click listener is set once and
 * reads the stored item at click time, passing it to the callback and sending a CLICK event to the
 * ad.
 */
package etalon.sports.ru.content.post

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageOnlyBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.betting.CustomAdNativeModel

internal class BettingImageViewHolder(
    view: View,
    clickListener: (CustomAdNativeModel) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBindingDelegate: ImageOnlyBinding by viewBinding(ImageOnlyBinding::bind)

    lateinit var item: CustomAdNativeModel

    init {
        // Registered once per holder and reads item only when clicked, so a recycled holder
        // reports whatever it was last bound to. bind must run first because item is lateinit.
        viewBinding.imageView.setOnClickListener {
            onImageClicked(clickListener, this, it)
        }
    }

    private fun onImageClicked(
        clickListener: (CustomAdNativeModel) -> Unit,
        holder: BettingImageViewHolder,
        view: View,
    ) {
        clickListener.invoke(holder.item)
        holder.item.eventListener(AdEventType.CLICK)
    }

    private val viewBinding: ImageOnlyBinding
        get() = viewBindingDelegate

    private fun loadImage(view: ImageView, url: String) {
        with(Glide.with(view).load(url)) {
            into(view)
        }
    }

    fun bind(item: CustomAdNativeModel) {
        this.item = item
        val binding = viewBinding

        val url = item.image
        if (url.isNullOrEmpty()) {
            binding.imageView.visibility = View.GONE
            return
        }
        binding.imageView.visibility = View.VISIBLE

        loadImage(binding.imageView, url)
    }
}
