/*
 * Initializes Vungle with the key from string resources, using VungleInitCallback for the result;
 * the returned class name is only the initializer's result value.
 */
package etalon.sports.installed.appstartup

import android.content.Context
import androidx.startup.Initializer
import com.tribuna.dortmund.R
import com.vungle.warren.Vungle

class VungleInitializer : Initializer<String> {

    override fun create(context: Context): String {
        val assetKey = context.getString(R.string.vungle_asset_key)
        // An empty vungle_asset_key skips the SDK init, so no callback is ever invoked.
        if (assetKey.isNotEmpty()) {
            Vungle.init(assetKey, context, VungleInitCallback())
        }
        return Vungle::class.java.simpleName
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
