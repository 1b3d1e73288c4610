package etalon.sports.ru.content.api.news

import me.lazmaid.kraph.Kraph

// Mutation that votes for an option of a poll and returns the poll's options
class VotePollRequest(private val pollId: String, private val optionId: String) : (Kraph) -> Unit {

    private fun Kraph.defineVotePoll() {
        // Both ids go in as mutation variables, and the response lists each poll option with its
        // text, order, votes count and percents.
        val variables = hashMapOf("pollId" to pollId, "optionId" to optionId)
        mutation {
            func("votePoll", "vote", variables) {
                field("id")
                field("text")
                field("votesCount")
                field("order")
                field("percents")
            }
        }
    }

    /**
     * This lets the request be passed wherever a Kraph builder function is expected.
     */
    override fun invoke(schema: Kraph) {
        with(schema) { defineVotePoll() }
    }
}
