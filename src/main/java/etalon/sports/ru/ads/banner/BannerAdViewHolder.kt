package etalon.sports.ru.ads.banner

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.admanager.AdManagerAdView
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.R

/**
 * Starts a banner load when constructed and again on each call to loadAd. The delegates set
 * contentUrl to the bound item's URL before each loadAd.
 */
class BannerAdViewHolder(
    view: View,
    private val screenName: () -> String,
    var contentUrl: String,
    var destroyed: Boolean = false
) : RecyclerView.ViewHolder(view) {

    /**
     * The view itself, or a child of it, must carry R.id.bannerAdView.
     */
    val adView: AdManagerAdView = view.findViewById(R.id.bannerAdView)

    init {
        Ads.loadBannerAd(adView, screenName.invoke(), contentUrl)
    }

    fun loadAd() {
        if (destroyed) {
            destroyed = false
        }
        Ads.loadBannerAd(adView, screenName.invoke(), contentUrl)
    }
}
