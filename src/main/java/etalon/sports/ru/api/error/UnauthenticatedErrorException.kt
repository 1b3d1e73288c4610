/*
 * Unauthenticated server error that passes its action lambda up to ActionException.
 */
package etalon.sports.ru.api.error

data class UnauthenticatedErrorException(
    private val startAuthView: () -> Unit
) : ActionException(startAuthView)
