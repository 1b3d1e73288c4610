/*
 * Adapter delegate that claims rows whose AdHolder already carries a native ad. It creates a
 * NativeAdViewHolder from an inflated layout with the compact flag, and binds that row's ad to it.
 */
package etalon.sports.ru.ads.natives

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.AdHolder
import etalon.sports.ru.ads.AdsIds
import etalon.sports.ru.extension.inflate

class AdsNativeAdDelegate(private val compact: Boolean): AdapterDelegate<List<Any>>() {

    private fun nativeViewType(item: Any): Boolean {
        return item is AdHolder && item.nativeAd != null
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NativeAdViewHolder(parent.inflate(AdsIds.bannerBottomId), compact)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return nativeViewType(items[position])
    }

    /**
     * The casts rely on isForViewType having matched this row, so the row is an AdHolder with a
     * native ad.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        (holder as NativeAdViewHolder).bindNativeAd((items[position] as AdHolder).nativeAd)
    }
}
