/*
 * Renders HEADER banner items as Ad Manager banner views inside a RecyclerView list. isForViewType
 * claims HEADER items and remembers their URL, and onCreateViewHolder hands that URL to a new
 * BannerAdViewHolder for its first load. onBindViewHolder then reloads with the bound item's URL.
 * The attach, detach and recycle callbacks resume or pause the ad view.
 */
package etalon.sports.ru.ads.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.R

class HeaderBannerAdapter(
    private val screenName: () -> String,
    private val adUnit: String,
    vararg size: AdSize
) : AdapterDelegate<List<Any>>() {

    /**
     * Kept as a property so that every new ad view gets the same sizes spread into setAdSizes.
     */
    private val size = size
    private var contentUrl: String? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val adView = AdManagerAdView(parent.context).apply {
            id = R.id.bannerAdView
            // Scaled by density, so 12 dp on a screen with density 2.0 gives 24 px.
            val margin = (12 * parent.context.resources.displayMetrics.density).toInt()
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The screen name is read once, here, when the holder is created, so a reused view
                // keeps these margins even if the name changes later.
                if (screenName.invoke().let { it == "newsfeed" || it == "blogsfeed" }) {
                    // Feed screens get a top margin only; the bottom keeps any existing margin, or
                    // 0 when the new view has no margin params yet.
                    setMargins(
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                        (12 * parent.context.resources.displayMetrics.density).toInt(),
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
                    )
                } else {
                    // All other screens get equal top and bottom margins.
                    setMargins(
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                        margin,
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        margin
                    )
                }
            }
            setAdSizes(*this@HeaderBannerAdapter.size)
            adUnitId = this@HeaderBannerAdapter.adUnit
        }
        // Passes the provider itself, so the holder reads the current screen name each time it
        // loads. The URL serves the first load only; each bind loads with the bound item's URL.
        return BannerAdViewHolder(adView, screenName, contentUrl ?: "https://news-portal.example")
    }
    /**
     * Paired with the pause in onViewDetachedFromWindow, so a banner off screen stays paused until
     * it is shown again.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BannerAdViewHolder) {
            holder.adView.resume()
        }
    }
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is BannerAdViewHolder) {
            holder.adView.pause()
        }
        super.onViewDetachedFromWindow(holder)
    }
    /**
     * Recycling pauses the ad view. The flag is cleared when loadAd runs on the next bind.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is BannerAdViewHolder) {
            with(holder) {
                destroyed = true
                adView.pause()
            }
        }
    }

    /**
     * Also stores the URL of the matching item, which the next view holder created uses for its
     * first load.
     */
    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        val item = items[i]
        val isBannerItem = item is BannerAdItem
        if (isBannerItem && (item as BannerAdItem).type == BannerViewType.HEADER) {
            contentUrl = (item as BannerAdItem).contentUrl
        }
        // Only BannerAdItem entries of type HEADER match; CONTENT items are left to other
        // delegates such as ContentBannerAdapter.
        return isBannerItem && (item as BannerAdItem).type == BannerViewType.HEADER
    }

    /**
     * The cast relies on RecyclerView binding only holders that this delegate created for matching
     * items.
     */
    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as BannerAdViewHolder).contentUrl = (items[i] as BannerAdItem).contentUrl
        // Reloads on every bind, including a rebind of the same item.
        holder.loadAd()
    }
}
