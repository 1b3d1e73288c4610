/*
 * A row holder that displays an already built banner view. It moves that view into its container
 * at index 0, replacing any banner shown there. The divider visibility is set once at
 * construction, and the same centered layout params are reused for every bind.
 */
package etalon.sports.ru.ads.banner

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.gms.ads.admanager.AdManagerAdView
import etalon.sports.ru.ads.databinding.ItemAdBannerContainerBinding

class BannerAdViewHolder2(
    view: View,
    showDivider: Boolean,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemAdBannerContainerBinding::bind)
    /**
     * Created on first bind and shared by all later binds of this holder: full width, wrap
     * content, centered.
     */
    private val centeredLayoutParams by lazy {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.gravity = Gravity.CENTER
        params
    }

    init {
        // INVISIBLE still reserves the divider's space, so row height does not depend on
        // showDivider.
        viewBinding.bottomDivider.visibility = if (showDivider) View.VISIBLE else View.INVISIBLE
    }

    fun bindAd(bannerAd: AdManagerAdView) {
        val adContainer = viewBinding.adContainer
        // A view may have only one parent, and addView throws if it still has one. The same ad
        // view can therefore be rebound here after being shown elsewhere.
        bannerAd.detachFromParent()
        adContainer.removeFirstAdView()
        adContainer.addView(bannerAd, 0, centeredLayoutParams)
    }

    private fun AdManagerAdView.detachFromParent() {
        val parent = parent as? ViewGroup
        parent?.removeView(this)
    }

    private fun LinearLayout.removeFirstAdView() {
        // Indexing child 0 throws IndexOutOfBoundsException on an empty container, so the layout
        // must always hold at least one child. Only an ad view is removed; any other first child
        // stays.
        if (this[0] is AdManagerAdView) {
            removeViewAt(0)
        }
    }
}
