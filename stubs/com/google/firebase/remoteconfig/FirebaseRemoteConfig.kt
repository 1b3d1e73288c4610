// Stand-in for Firebase Remote Config (not served): holds the defaults the app sets from its XML; fetches complete with them.
package com.google.firebase.remoteconfig

import android.app.ActivityThread
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

/**
 * Values come only from defaults set from an XML file or a map; unlike Remote Config, the settings
 * are stored but never read, and fetchAndActivate reports false at once without contacting any
 * server, so every getter returns a default or the type's empty value.
 */
class FirebaseRemoteConfig private constructor() {
    private val defaults = linkedMapOf<String, String>()
    private var settings: FirebaseRemoteConfigSettings? = null

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /** Reads a defaults file: `<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>`. */
    fun setDefaultsAsync(xmlResId: Int): Task<Void?> {
        val parser = ActivityThread.currentApplication().resources.getXml(xmlResId)
        val read = linkedMapOf<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) read[key] = value.orEmpty()
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        parser.close()
        synchronized(defaults) { defaults.putAll(read) }
        return Tasks.forResult(null)
    }

    /** Sets default values from a map (the real API's other form; a test's own values). */
    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(defaults) { values.forEach { (k, v) -> defaults[k] = v.toString() } }
        return Tasks.forResult(null)
    }

    /** There is no config server: the fetch succeeds and nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    private fun raw(key: String): String? = synchronized(defaults) { defaults[key] }

    fun getString(key: String): String = raw(key) ?: ""

    fun getLong(key: String): Long = FirebaseRemoteConfigValue(raw(key)).asLong()

    fun getDouble(key: String): Double = FirebaseRemoteConfigValue(raw(key)).asDouble()

    fun getBoolean(key: String): Boolean = FirebaseRemoteConfigValue(raw(key)).asBoolean()

    val all: Map<String, FirebaseRemoteConfigValue>
        get() = synchronized(defaults) { defaults.mapValues { FirebaseRemoteConfigValue(it.value) } }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
