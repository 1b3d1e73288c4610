package network

/** A GraphQL answer over REST: data, and the errors the server reported. */
data class ApiResponse<T>(
    val data: T? = null,
    val errors: List<ApiError>? = null
)
