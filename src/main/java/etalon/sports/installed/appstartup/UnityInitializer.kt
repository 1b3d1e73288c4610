/*
 * Initializes UnityAds with the key from string resources; the returned class name is only this
 * initializer's result value.
 */
package etalon.sports.installed.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.tribuna.dortmund.R
import com.unity3d.ads.UnityAds

class UnityInitializer : Initializer<String> {
    override fun create(context: Context): String {
        val assetKey = context.getString(R.string.unity_asset_key)
        // An empty unity_asset_key skips initialization without failing startup.
        if (assetKey.isNotEmpty()) {
            UnityAds.initialize(context, assetKey)
        }
        return UnityAds::class.java.simpleName
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
