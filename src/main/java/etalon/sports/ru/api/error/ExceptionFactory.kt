/*
 * Maps a server error code to its exception, using an empty string when the message is missing;
 * unmapped or null codes yield StringException with the message, or UnknownException without one.
 */
package etalon.sports.ru.api.error

fun createException(errorCode: ErrorCode?, message: String? = null): ServerErrorException =
    when (errorCode) {
        ErrorCode.UNAUTHENTICATED -> UnauthenticatedErrorException {}
        ErrorCode.PERMISSION_DENIED -> PermissionErrorException(message.orEmpty())
        ErrorCode.INVALID_ARGUMENT -> InvalidArgumentErrorException(message.orEmpty())
        ErrorCode.INTERNAL -> InternalServerErrorException(message.orEmpty())
        ErrorCode.ALREADY_EXISTS -> AlreadyExistsErrorException(message.orEmpty())
        else -> if (message != null) StringException(message) else UnknownException()
    }
