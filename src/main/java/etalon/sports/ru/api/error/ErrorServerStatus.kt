package etalon.sports.ru.api.error

/**
 * A mutation's result status by name (type.GrpcStatus); names other than these read as UNKNOWN.
 */
enum class ErrorServerStatus {
    OK,
    UNKNOWN
}
