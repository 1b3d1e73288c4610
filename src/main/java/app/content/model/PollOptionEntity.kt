/*
 * Holds one poll option with its id and text, plus the integers votesCount, order and percents.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class PollOptionEntity constructor(
        @SerializedName("id") var id: String,
        @SerializedName("text") var text: String,
        @SerializedName("votesCount") var votesCount: Int,
        @SerializedName("order") var order: Int,
        @SerializedName("percents") var percents: Int
)
