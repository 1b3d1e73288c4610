/*
 * Holds a poll block with its id, ctime, title, the options list read from "options", and an
 * optional VoteInfoEntity.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class PollEntity constructor(
        @SerializedName("id") var id: String,
        @SerializedName("ctime") var ctime: Long,
        @SerializedName("title") var title: String,
        @SerializedName("options") var optionList: List<PollOptionEntity>,
        @SerializedName("voteInfo") var voteInfo: VoteInfoEntity?
) : BlockContent
