/*
 * Turns a throwable into a short analytics label. It returns "non_auth" when the message reads as
 * unauthenticated or the throwable is an UnauthenticatedErrorException. Otherwise it returns the
 * throwable's toString and its message, so a null that matches neither check gives "null null".
 */
package etalon.sports.ru.analytics

import android.content.Context
import etalon.sports.ru.api.error.UnauthenticatedErrorException
import etalon.sports.ru.extension.isUnauthenticated
import etalon.sports.ru.extension.isUnauthenticatedMessage

fun Context.describeErrorWithContext(e: Throwable?): String {
    return when {
        isUnauthenticatedMessage(e?.message) -> {
            "non_auth"
        }

        e is UnauthenticatedErrorException -> {
            "non_auth"
        }
        else -> {
            "$e ${e?.message}"
        }
    }
}

/**
 * Same rules as the Context variant, but checks the message through the String extension instead
 * of the Context one.
 */
fun describeError(e: Throwable?): String {
    return when {
        e?.message.isUnauthenticated() -> {
            "non_auth"
        }

        e is UnauthenticatedErrorException -> {
            "non_auth"
        }
        else -> {
            "$e ${e?.message}"
        }
    }
}
