package machinelearning

import com.google.gson.annotations.SerializedName

/**
 * One batch of "seen" events for the recommender: the app key ("dortmund_<lang>"), the signed-in
 * user and the objects read.
 */
data class MachineLearningRequest(
    @SerializedName("app") val app: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("events") val events: List<MachineLearningEvent>
)

/** One object the user opened: its id and its type name (NEWS, BLOGPOST...). */
data class MachineLearningEvent(
    @SerializedName("objectId") val objectId: String,
    @SerializedName("objectType") val objectType: String
)
