/*
 * Holds the voted PollOptionEntity, or null when the payload has none, and its equality delegates
 * to that option.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

class VoteInfoEntity {

    @SerializedName("votedOption")
    var votedOption: PollOptionEntity? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoteInfoEntity) return false
        return votedOption == other.votedOption
    }

    /**
     * A null option hashes to 0, which is consistent with equals treating two null options as
     * equal.
     */
    override fun hashCode(): Int = votedOption?.hashCode() ?: 0

    override fun toString(): String = "VoteInfoEntity(votedOption=$votedOption)"
}
