/*
 * Shows one native ad as a RecyclerView row. The constructor sets the divider layout from isFirst,
 * assigns the binding's child views to the ad as its asset views, and installs a listener that
 * rounds bitmap images added to the media view. bindNativeAd fills the text and icon from a
 * NativeAd and hands it to the ad view. With no ad, it collapses the row to zero height, so a
 * recycled holder must be bound again with an ad to get its height back.
 */
package etalon.sports.ru.ads.natives

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAd
import etalon.sports.ru.ads.databinding.ItemAdNativeBinding
import etalon.sports.ru.extension.circleCropOptions

class NativeAdViewHolder(
    view: View,
    isFirst: Boolean,
) : RecyclerView.ViewHolder(view) {
    /**
     * Eight density units cut to whole pixels, e.g. density 2.75 gives 22f, used as the corner
     * radius for media bitmaps.
     */
    private val adImageCornerRadius = (view.context.resources.displayMetrics.density * 8).toInt().toFloat()
    /**
     * Created lazily through ViewHolderBindingFunction, which binds the existing itemView.
     */
    private val viewBinding by viewBinding(ViewHolderBindingFunction())

    init {
        with(viewBinding) {
            // The first row hides the top divider and uses an 8-unit divider; later rows show the
            // top divider and a 0.5-unit one, e.g. density 3 gives 1.5, truncated to 1 px.
            if (isFirst) {
                dividerTop.isVisible = false
                divider.updateLayoutParams { height = root.context.resources.displayMetrics.density.times(8).toInt() }
            } else {
                dividerTop.isVisible = true
                divider.updateLayoutParams { height = root.context.resources.displayMetrics.density.times(0.5f).toInt() }
            }
            // The asset views are assigned once here; bindNativeAd reads them back through ad to
            // fill the text and the icon.
            ad.mediaView = adMedia
            ad.headlineView = adHeadline
            ad.bodyView = adBody
            ad.callToActionView = adCallToAction
            ad.iconView = adIcon
            val mediaView: FrameLayout? = ad.mediaView
            // Bitmap images added to the media view get rounded corners
            mediaView?.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    (child as? ImageView)?.apply {
                        // Only a bitmap drawable already present when the child is added is
                        // replaced by a rounded copy; other drawables are left unchanged.
                        if (drawable is BitmapDrawable) {
                            adjustViewBounds = true
                            scaleType = ImageView.ScaleType.FIT_XY

                            val bd = drawable as BitmapDrawable
                            val bm = bd.bitmap
                            val drawable = RoundedBitmapDrawableFactory.create(viewBinding.root.resources, bm)
                            drawable.cornerRadius = adImageCornerRadius
                            setImageDrawable(drawable)
                        }
                    }
                }

                // Removing a child needs no cleanup.
                override fun onChildViewRemoved(parent: View, child: View) {
                }
            })
        }
    }

    /**
     * Glide ties the request to iconView and applies the shared circle-crop options, so the icon
     * shows as a circle.
     */
    private fun loadIcon(iconView: ImageView, drawable: Drawable?) {
        Glide.with(iconView).load(drawable).apply(circleCropOptions).into(iconView)
    }

    fun bindNativeAd(nativeAd: NativeAd?) {
        with(viewBinding) {
            if (nativeAd != null) {
                // Restores the height in case an earlier null bind set it to 0 on this recycled
                // holder.
                ad.updateLayoutParams { height = ViewGroup.LayoutParams.WRAP_CONTENT }
                (ad.headlineView as? TextView)?.text = nativeAd.headline
                (ad.bodyView as? TextView)?.text = nativeAd.body
                (ad.callToActionView as? TextView)?.text = nativeAd.callToAction
                val icon = nativeAd.icon
                if (icon != null) {
                    (ad.iconView as? ImageView)?.let { iconView -> loadIcon(iconView, icon.drawable) }
                }

                // A missing icon hides the view rather than showing whatever image it held before.
                ad.iconView?.visibility = if (icon == null) View.GONE else View.VISIBLE
                // Called after the asset texts and icon are set.
                ad.setNativeAd(nativeAd)
            } else {
                // With no ad, the row stays in the list but takes no space.
                ad.updateLayoutParams { height = 0 }
            }
        }
    }

    /**
     * Function object passed to the viewBinding delegate; it binds the layout already inflated as
     * itemView instead of inflating a new one.
     */
    class ViewHolderBindingFunction : kotlin.Function1<RecyclerView.ViewHolder, ItemAdNativeBinding> {
        override fun invoke(viewHolder: RecyclerView.ViewHolder): ItemAdNativeBinding {
            return ItemAdNativeBinding.bind(viewHolder.itemView)
        }
    }

    companion object
}
