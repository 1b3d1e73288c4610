package etalon.sports.ru.ads.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.R

/**
 * Draws BannerAdItem rows of type CONTENT. With no sizes passed, it uses a single standard BANNER
 * size.
 */
class ContentBannerAdapter(
    private val screenName: String,
    private val adUnit: String,
    private vararg val size: AdSize = arrayOf(AdSize.BANNER),
) : AdapterDelegate<List<Any>>() {

    private var contentUrl: String? = null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val adView = AdManagerAdView(parent.context).apply {
            id = R.id.bannerAdView
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the "content" screen gets 16dp above and below, which is 32px at density
                // 2.0. Side margins keep any existing value, or 0.
                if (screenName == "content") {
                    setMargins(
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
                        (16 * parent.context.resources.displayMetrics.density).toInt(),
                        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
                        (16 * parent.context.resources.displayMetrics.density).toInt()
                    )
                }
            }
            setAdSizes(*this@ContentBannerAdapter.size)
            adUnitId = this@ContentBannerAdapter.adUnit
        }
        // The first load uses the URL from the last CONTENT item checked, or the portal URL if none
        // was seen yet; each bind then loads with the bound item's URL.
        return BannerAdViewHolder(adView, { screenName }, contentUrl ?: "https://news-portal.example")
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is BannerAdViewHolder) {
            holder.adView.resume()
        }
    }
    /**
     * The ad is paused while off screen and resumed when attached again.
     */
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
     * Also stores the URL of the matching item. The next view holder created uses that URL for its
     * first load.
     */
    override fun isForViewType(items: List<Any>, i: Int): Boolean {
        val item = items[i]
        val isBannerItem = item is BannerAdItem
        if (isBannerItem && (item as BannerAdItem).type == BannerViewType.CONTENT) {
            contentUrl = (item as BannerAdItem).contentUrl
        }
        return isBannerItem && (item as BannerAdItem).type == BannerViewType.CONTENT
    }

    override fun onBindViewHolder(items: List<Any>, i: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as BannerAdViewHolder).contentUrl = (items[i] as BannerAdItem).contentUrl
        holder.loadAd()
    }
}
