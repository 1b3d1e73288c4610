/*
 * Holds a reassignable, nullable votedOption with no default, so callers must pass it.
 */
package app.content.model2

data class VoteInfoModel(
    var votedOption: PollOptionModel?
)
