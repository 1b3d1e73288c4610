/*
 * One poll option; only votesCount can change after the option is built.
 */
package app.content.model2

data class PollOptionModel(
    val id: String,
    val text: String,
    var votesCount: Int,
    val order: Int,
    val percents: Int
)
