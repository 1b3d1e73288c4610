/*
 * Turns list items that are AdHolder with a non-null bannerAd into rows. Each row inflates a
 * container layout, and binding moves the ad's preloaded view into it. The divider choice is fixed
 * per delegate and passed to every holder it creates.
 */
package etalon.sports.ru.ads.banner

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.AdHolder
import etalon.sports.ru.ads.AdsIds
import etalon.sports.ru.extension.inflate

class BannerAdDelegate(private val showDivider: Boolean) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = isAdItem(items[position])

    /**
     * Items whose bannerAd is null are left for other delegates.
     */
    private fun isAdItem(item: Any) = item is AdHolder && item.bannerAd != null

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BannerAdViewHolder2(
            view = parent.inflate(AdsIds.bannerTopId),
            showDivider = showDivider,
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val adItem = holder as BannerAdViewHolder2

        // Throws ClassCastException if bannerAd is anything other than an AdManagerAdView.
        val bannerAd = (items[position] as AdHolder).bannerAd as AdManagerAdView
        adItem.bindAd(bannerAd)
    }
}
