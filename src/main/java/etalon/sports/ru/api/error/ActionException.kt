package etalon.sports.ru.api.error

/**
 * Server error that carries an action to run in response to it.
 */
sealed class ActionException(
    private val startAuthView: () -> Unit
) : ServerErrorException()
