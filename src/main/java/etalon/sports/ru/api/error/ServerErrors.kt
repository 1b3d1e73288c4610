package etalon.sports.ru.api.error

/** The server denied the action to this user. */
class PermissionErrorException(message: String) : ServerErrorException(message)

/** The server refused an argument of the request. */
class InvalidArgumentErrorException(message: String) : ServerErrorException(message)

/** The server failed while handling the request. */
class InternalServerErrorException(message: String) : ServerErrorException(message)

/** A server error known only by its message. */
class StringException(message: String) : ServerErrorException(message)

/** A server error with neither a known code nor a message. */
class UnknownException : ServerErrorException()
