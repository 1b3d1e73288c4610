/*
 * Builds toasts, swapping in SafeToastContext on exactly one Android release.
 */
package etalon.sports.ru.extension

import android.content.Context
import android.os.Build
import android.widget.Toast

fun Context.makeToast(resId: Int, duration: Int): Toast {
    return makeToast(getString(resId), duration)
}

fun Context.makeToast(text: CharSequence, duration: Int): Toast {
    // Only API level 25 (N_MR1) gets the wrapper; every other level uses the receiver as-is.
    val ctx = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) SafeToastContext(this) else this
    return Toast.makeText(ctx, text, duration)
}
