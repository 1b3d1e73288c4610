/*
 * A delegated property backed by one SharedPreferences key. Reads use getter with the default
 * value; writes use setter and a synchronous commit.
 */
package preferences

import android.annotation.SuppressLint
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property kept in SharedPreferences under one key; writes are committed at once. */
abstract class BasePreference<T>(
    private val key: String,
    private val defaultValue: T,
    private val getter: (SharedPreferences, String, T) -> T,
    private val setter: (SharedPreferences.Editor, String, T) -> SharedPreferences.Editor
) : ReadWriteProperty<Any?, T> {

    /**
     * Called on every read and write, so each subclass picks the preferences file.
     */
    abstract fun getSharedPreferences(): SharedPreferences

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        getter(getSharedPreferences(), key, defaultValue)

    @SuppressLint("ApplySharedPref")
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // commit blocks until the value is written, unlike apply.
        setter(getSharedPreferences().edit(), key, value).commit()
    }
}
