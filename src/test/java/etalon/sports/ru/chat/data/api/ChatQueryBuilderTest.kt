/*
 * Parses the text that ChatQueryBuilder.buildChatQuery returns for a room id with the backend's
 * GraphQL Parser and checks its shape: a subscription whose single field is chat with objectId as
 * its argument, and whose value field selects ChatMessage and ChatUserCount fragments, the latter
 * asking only for count.
 */
package etalon.sports.ru.chat.data.api

import backend.FieldSel
import backend.InlineSel
import backend.Parser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chat subscription the socket sends: a GraphQL subscription document the server can parse. */
@RunWith(RobolectricTestRunner::class)
class ChatQueryBuilderTest {
    @Test
    fun chatQueryIsASubscriptionOnTheChat() {
        val operation = Parser(ChatQueryBuilder.buildChatQuery("matchday")).parse().operation(null)
        assertEquals("subscription", operation.kind)
        val chat = operation.selections.single() as FieldSel
        assertEquals("chat", chat.name)
        assertEquals(mapOf("objectId" to "matchday"), chat.args)
        val value = chat.selections!!.filterIsInstance<FieldSel>().single { it.name == "value" }
        assertEquals(
            listOf("ChatMessage", "ChatUserCount"),
            value.selections!!.map { (it as InlineSel).typeCondition }
        )
        // Index 1 is safe because the assertion above has fixed the fragment order.
        val userCount = value.selections!![1] as InlineSel
        assertEquals(listOf("count"), userCount.selections.map { (it as FieldSel).name })
    }
}
