/*
 * Starts the Ogury SDK from the key in string resources; the returned class name is only this
 * initializer's result value.
 */
package etalon.sports.installed.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.ogury.sdk.Ogury
import com.ogury.sdk.OguryConfiguration
import com.tribuna.dortmund.R

class OguryInitializer : Initializer<String> {
    override fun create(context: Context): String {
        val assetKey = context.getString(R.string.ogury_asset_key)
        // An empty ogury_asset_key skips the SDK start, but the initializer still completes and
        // returns its name.
        if (assetKey.isNotEmpty()) {
            val configuration = OguryConfiguration.Builder(context, assetKey).build()
            Ogury.start(configuration)
        }
        return Ogury::class.java.simpleName
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
