/*
 * Loads a font from the app's assets by path on its first request and keeps it in a map. Later
 * calls with the same name return the stored Typeface without reading the assets again.
 */
package etalon.sports.ru.other

import android.content.Context
import android.graphics.Typeface

object TypefaceCache {
    private val cache = HashMap<String, Typeface>()
    fun loadTypeface(context: Context, fontName : String): Typeface? {
        return if (cache.containsKey(fontName)) {
            cache[fontName]
        } else {
            val tf = Typeface.createFromAsset(context.assets, fontName)
            cache[fontName] = tf
            tf
        }
    }

}
