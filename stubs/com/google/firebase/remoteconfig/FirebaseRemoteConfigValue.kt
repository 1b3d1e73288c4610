// Stand-in for Firebase Remote Config's value (not served): one default value, read as text, number or flag.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""

    internal fun asLong(): Long = value?.trim()?.toLongOrNull() ?: 0L

    internal fun asDouble(): Double = value?.trim()?.toDoubleOrNull() ?: 0.0

    internal fun asBoolean(): Boolean = value?.trim()?.lowercase() in setOf("1", "true", "t", "yes", "y", "on")
}
