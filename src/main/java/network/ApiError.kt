package network

import etalon.sports.ru.api.error.ErrorCode

/** One GraphQL error; details.code names the kind of failure. */
data class ApiError(
    val message: String? = null,
    val details: Details? = null
) {
    data class Details(val code: ErrorCode? = null)
}
