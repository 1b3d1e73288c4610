package etalon.sports.ru.api.error

/** The error codes the server puts in an error's details. */
enum class ErrorCode {
    UNAUTHENTICATED, PERMISSION_DENIED, INVALID_ARGUMENT, INTERNAL, ALREADY_EXISTS, UNKNOWN
}
