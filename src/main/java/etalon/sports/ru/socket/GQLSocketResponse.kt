/*
 * Gson model for a socket message whose data field may be absent.
 */
package etalon.sports.ru.socket

import com.google.gson.annotations.SerializedName

data class GQLSocketResponse<T: Any>(
    @SerializedName("data")
    val data: T?
)
