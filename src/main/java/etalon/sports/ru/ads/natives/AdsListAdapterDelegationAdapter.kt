/*
 * Base list adapter for feeds with ad slots: rows that no delegate claims go to FallbackDelegate,
 * and fillAdSlot puts a loaded ad into the AdHolder at a given position.
 */
package etalon.sports.ru.ads.natives

import android.util.Log
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeAd
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.ads.AdHolder
import etalon.sports.ru.fallback.FallbackDelegate

open class AdsListAdapterDelegationAdapter : ListDelegationAdapter<List<Any>>() {
    init {
        delegatesManager.setFallbackDelegate(FallbackDelegate())
    }

    fun fillAdSlot(model: Any, position: Int) {
        val item = items[position]

        (item as? AdHolder)?.let { holder ->
            when (model) {
                is NativeAd -> holder.nativeAd = model
                is AdManagerAdView -> holder.bannerAd = model
            }
            // This runs even when the model is neither type, so the row is redrawn unchanged.
            notifyItemChanged(position)
        } ?: run { Log.e("AppLogNative", "Item in position $position is not AdItem")}
    }
}
