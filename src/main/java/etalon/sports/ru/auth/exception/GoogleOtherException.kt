package etalon.sports.ru.auth.exception

/**
 * A Google sign-in result that failed for a reason other than a cancel; the message is its status.
 */
class GoogleOtherException(status: String) : Exception(status)
