package app.query.ast

import me.lazmaid.kraph.lang.Field
import me.lazmaid.kraph.lang.PrintFormat
import me.lazmaid.kraph.lang.SelectionSet
import org.junit.Assert.assertEquals
import org.junit.Test

/** A field whose arguments are grouped into one input object, as the mutations send them. */
class FieldSelectionTest {
    @Test
    fun argumentsAreGroupedUnderTheirName() {
        val field = FieldSelection(
            "votePoll",
            NamedArguments("vote", mapOf("pollId" to "p\"1", "optionIds" to listOf(2, 3))),
            SelectionSet(listOf(Field("id")))
        )
        assertEquals(
            """votePoll(vote: { pollId: "p\"1", optionIds: [2, 3] }) { id }""",
            field.print(PrintFormat.NORMAL, 0)
        )
    }
}
