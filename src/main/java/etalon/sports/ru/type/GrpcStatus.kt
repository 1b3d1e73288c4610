package etalon.sports.ru.type

/**
 * Statuses of Grpc
 */
enum class GrpcStatus(override val rawValue: String) : com.apollographql.apollo.api.EnumValue {
    /**
     * Not an error; returned on success
     */
    OK("OK"),
    /**
     * The operation was cancelled, typically by the caller
     */
    CANCELED("CANCELED"),
    /**
     * Unknown error
     */
    UNKNOWN("UNKNOWN"),
    /**
     * Client specified an invalid argument
     */
    INVALID_ARGUMENT("INVALID_ARGUMENT"),
    /**
     * Deadline expired before operation could complete
     */
    DEADLINE_EXCEEDED("DEADLINE_EXCEEDED"),
    /**
     * Some requested entity (e.g., file or directory) was not found
     */
    NOT_FOUND("NOT_FOUND"),
    /**
     * Some entity that we attempted to create already exists
     */
    ALREADY_EXISTS("ALREADY_EXISTS"),
    /**
     * The caller does not have permission to execute the specified operation
     */
    PERMISSION_DENIED("PERMISSION_DENIED"),
    /**
     * Indicates authentication checks failed and the request was not performed
     */
    UNAUTHENTICATED("UNAUTHENTICATED"),
    /**
     * Some resource has been exhausted
     */
    RESOURCE_EXHAUSTED("RESOURCE_EXHAUSTED"),
    /**
     * Indicates the system is not in a state required for the operation's execution
     */
    FAILED_PRECONDITION("FAILED_PRECONDITION"),
    /**
     * The operation was aborted, typically due to a concurrency issue such as a sequencer check failure or transaction abort
     */
    ABORTED("ABORTED"),
    /**
     * The operation was attempted past the valid range
     */
    OUT_OF_RANGE("OUT_OF_RANGE"),
    /**
     * Operation is not implemented or not supported or not enabled
     */
    UNIMPLEMENTED("UNIMPLEMENTED"),
    /**
     * Internal errors
     */
    INTERNAL("INTERNAL"),
    /**
     * The service is currently unavailable
     */
    UNAVAILABLE("UNAVAILABLE"),
    /**
     * Unrecoverable data loss or corruption
     */
    DATA_LOSS("DATA_LOSS"),
    /**
     * Not the same as UNKNOWN: UNKNOWN is a status with the raw value "UNKNOWN", while UNKNOWN__
     * is returned only when fromRawValue finds no match.
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lookup is exact and case-sensitive, so "CANCELLED" spelled with two Ls or a lowercase
         * "ok" matches nothing and yields UNKNOWN__, never UNKNOWN.
         */
        fun fromRawValue(rawValue: String): GrpcStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
