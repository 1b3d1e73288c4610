/*
 * Holds one poll block: its options plus vote data that may be absent.
 */
package app.content.model2

data class PollModel(
    val id: String,
    val ctime: Long,
    val title: String,
    val optionList: List<PollOptionModel>,
    val voteInfo: VoteInfoModel?
) : BlockModel {
    /**
     * Returns voteInfo unchanged, so it is null whenever voteInfo is.
     */
    val info: VoteInfoModel? get() = voteInfo
}
