package request

import com.google.gson.annotations.SerializedName
import machinelearning.MachineLearningRequest

/** The JSON body sent to the recommender (BigDataRepository): what the user read. */
data class MachineLearningBody(@SerializedName("request") val request: MachineLearningRequest)
