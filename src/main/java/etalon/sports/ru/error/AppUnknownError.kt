package etalon.sports.ru.error

/**
 * Stands for any unknown error in the application.
 *
 * use it when you need to report an error without an Exception.
 * @param message - error details
 */
class AppUnknownError(message: String) : Exception(message) {
}
