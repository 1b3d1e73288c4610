/*
 * Sealed base for server errors: an Exception with optional message that is also an ErrorCallback.
 */
package etalon.sports.ru.api.error

import app.ui.callback.ErrorCallback

sealed class ServerErrorException(message: String? = "") : Exception(message), ErrorCallback
