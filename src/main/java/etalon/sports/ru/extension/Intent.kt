/*
 * Starts activities and services through intents. openUrl fires an ACTION_VIEW intent for a URL
 * and reports success as a Boolean. createIntent builds an explicit intent for a class, and
 * putExtras copies each key/value pair into the matching typed putExtra overload. startService
 * chains createIntent with Context.startService, so the same extra rules and exceptions apply to
 * services.
 */
package etalon.sports.ru.extension

import android.app.Service
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Returns false instead of throwing when no installed activity handles the URL. Set newTask to add
 * FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a non-Activity
 * context.
 */
fun Context.openUrl(url: String, newTask: Boolean = false): Boolean {
    return try {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
            if (newTask) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        e.printStackTrace()
        false
    }
}

fun createIntent(
    ctx: Context,
    clazz: Class<out Any>,
    vararg params: Pair<String, Any?>
): Intent {
    val intent = Intent(ctx, clazz)
    if (params.isNotEmpty()) putExtras(intent, params)
    return intent
}

/**
 * Branches are tested top to bottom, so a value that matches several branches, such as an object
 * that is both Serializable and Parcelable, is stored through the first one. For example, "id" to
 * 5 is stored as an Int extra. A type that no branch lists, such as "a" to Any(), throws
 * RuntimeException naming the key and the class.
 */
private fun putExtras(intent: Intent, params: Array<out Pair<String, Any?>>) {
    for ((key, value) in params) {
        when (value) {
            // The cast selects the Serializable overload, because a bare null would be ambiguous
            // among the putExtra overloads. The key ends up present with a null value.
            null -> intent.putExtra(key, null as Serializable?)
            is Int -> intent.putExtra(key, value)
            is Long -> intent.putExtra(key, value)
            is CharSequence -> intent.putExtra(key, value)
            is String -> intent.putExtra(key, value)
            is Float -> intent.putExtra(key, value)
            is Double -> intent.putExtra(key, value)
            is Char -> intent.putExtra(key, value)
            is Short -> intent.putExtra(key, value)
            is Boolean -> intent.putExtra(key, value)
            is Serializable -> intent.putExtra(key, value)
            is Bundle -> intent.putExtra(key, value)
            is Parcelable -> intent.putExtra(key, value)
            is Array<*> -> when {
                // Object arrays are classified by their runtime element type and stored as
                // Serializable. Arrays of any other element type throw.
                value.isArrayOf<CharSequence>() -> intent.putExtra(key, value as Serializable)
                value.isArrayOf<String>() -> intent.putExtra(key, value as Serializable)
                value.isArrayOf<Parcelable>() -> intent.putExtra(key, value as Serializable)
                else -> throw RuntimeException("Intent extra $key has wrong type ${value.javaClass.name}")
            }
            is IntArray -> intent.putExtra(key, value)
            is LongArray -> intent.putExtra(key, value)
            is FloatArray -> intent.putExtra(key, value)
            is DoubleArray -> intent.putExtra(key, value)
            is CharArray -> intent.putExtra(key, value)
            is ShortArray -> intent.putExtra(key, value)
            is BooleanArray -> intent.putExtra(key, value)
            else -> throw RuntimeException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
}

/**
 * Takes params as an array rather than as varargs, and spreads it into createIntent. It returns
 * what Context.startService returns.
 */
fun startService(
    ctx: Context,
    service: Class<out Service>,
    params: Array<out Pair<String, Any?>>
): ComponentName? = ctx.startService(createIntent(ctx, service, *params))
