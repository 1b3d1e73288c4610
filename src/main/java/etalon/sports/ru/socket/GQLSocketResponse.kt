package etalon.sports.ru.socket

import n2.c_2

/**
 * Wrapper for a socket message's data field; data may be null.
 */
data class GQLSocketResponse<T: Any>(
    @c_2("data")
    val data: T?
)
