/*
 * Builds the holders for the list's anchored adaptive banner ads, one ad view per holder, for
 * items that are BannerAdItem with type ADAPTIVE. isForViewType records the checked item's content
 * URL, and onCreateViewHolder uses it as the new holder's starting URL. onCreateViewHolder sizes
 * and configures the ad view once. Each bind sets the bound item's URL and then loads an ad.
 * Attach and detach resume and pause the view, and recycling marks the holder destroyed and pauses
 * it.
 */
package etalon.sports.ru.ads.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.AdViewIds
import etalon.sports.ru.other.ScreenUtils

class AdaptiveBannerDelegate(
    private val screenNameProvider: () -> String,
    private val adUnit: String
) : AdapterDelegate<List<Any>>() {

    /**
     * Written as a side effect of isForViewType, so it holds the content URL of the last ADAPTIVE
     * item checked, not necessarily the item a new holder will later bind: it serves the holder's
     * first load only, and onBindViewHolder sets the bound item's URL before each load.
     */
    private var lastAdUrl: String? = null

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        if (item is BannerAdItem && item.type == BannerViewType.ADAPTIVE) {
            // Whichever ADAPTIVE item was checked most recently wins, and onCreateViewHolder
            // copies that value into the holder for its first load.
            lastAdUrl = item.contentUrl
        }
        return item is BannerAdItem && item.type == BannerViewType.ADAPTIVE
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val adView = AdManagerAdView(parent.context)
        adView.id = AdViewIds.adViewId

        val layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT,
        )

        val screenName = screenNameProvider()

        // Converts 12 dp to whole pixels, truncating; at density 2.75 this gives 33 px.
        val margin12dp =
            (12 * adView.context.resources.displayMetrics.density).toInt()

        when (screenName) {
            // Feed screens keep the view's own bottom margin
            "newsfeed", "blogsfeed" -> {
                // A freshly constructed view has no layout params yet, so these safe casts yield
                // null and each side falls back to 0.
                layoutParams.setMargins(
                    (adView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    margin12dp,
                    (adView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    (adView.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0,
                )
            }

            else -> {
                layoutParams.setMargins(
                    (adView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                    margin12dp,
                    (adView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                    margin12dp,
                )
            }
        }

        adView.layoutParams = layoutParams
        // The anchored adaptive size is computed from the full screen width in dp, not from the
        // parent's width, so the banner is sized as if it spans the screen.
        adView.setAdSizes(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(parent.context, getScreenWidthDp()))
        adView.adUnitId = adUnit

        // The holder gets the provider function rather than a resolved name. EMPTY_URL is used
        // only when no ADAPTIVE item has been checked since this delegate was created.
        return BannerAdViewHolder(
            view = adView,
            screenName = screenNameProvider,
            contentUrl = lastAdUrl ?: EMPTY_URL,
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts throw ClassCastException unless the adapter has routed an ADAPTIVE
        // BannerAdItem and its own holder here. That routing is what isForViewType guarantees.
        val adItem = holder as BannerAdViewHolder
        adItem.contentUrl = (items[position] as BannerAdItem).contentUrl
        // An ad is requested on every bind, including rebinds of the same holder, after its URL
        // has been updated.
        adItem.loadAd()
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        // Resumes after the base handling and pauses before it, so the ad view only runs while
        // attached.
        super.onViewAttachedToWindow(holder)
        (holder as? BannerAdViewHolder)?.adView?.resume()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? BannerAdViewHolder)?.adView?.pause()
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * Sets the holder's destroyed flag and pauses the view; the view is not destroyed here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BannerAdViewHolder) {
            holder.destroyed = true
            holder.adView.pause()
        }
    }

    /**
     * Screen width in pixels divided by density, truncated: 1080 px at density 2.625 gives 411 dp.
     */
    private fun getScreenWidthDp(): Int {
        val displayMetrics = ScreenUtils.getMetrics()
        val density = displayMetrics.density
        return (displayMetrics.widthPixels / density).toInt()
    }

    companion object {
        private const val EMPTY_URL = "https://portal.example"
    }
}
