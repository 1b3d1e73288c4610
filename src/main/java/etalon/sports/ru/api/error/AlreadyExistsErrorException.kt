/*
 * Already-exists server error tagged with a module, defaulting to comments.
 */
package etalon.sports.ru.api.error

data class AlreadyExistsErrorException(
    private val errorMessage: String,
    val module: ErrorModule = ErrorModule.COMMENTS
) : ServerErrorException(errorMessage)
