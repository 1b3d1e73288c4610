package request

/** The JSON body sent to the recommender: what the user read. */
data class MachineLearningBody(val events: List<Map<String, Any?>>)
