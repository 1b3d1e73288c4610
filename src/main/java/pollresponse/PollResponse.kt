package pollresponse

import app.content.model.PollOptionEntity
import com.google.gson.annotations.SerializedName

/**
 * The GraphQL data of a poll vote (votePoll): the option voted for, with its new counts.
 */
data class PollResponse(@SerializedName("votePoll") val option: PollOptionEntity? = null)
