/*
 * Gets the adapter from its factory for SubscriptionGraphQLBody<GraphQLBody>. It checks that a
 * start frame is written as JSON text with id, type and payload fields, and that the same text
 * reads back equal from both a text message and a byte message. A frame whose JSON is null throws.
 */
package app.websocket2

import com.google.gson.reflect.TypeToken
import com.tinder.scarlet.Message
import etalon.sports.ru.socket.SubscriptionGraphQLBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import request.GraphQLBody

/** The socket's frames: subscription bodies go out as JSON text and come back from text or bytes. */
class GsonMessageAdapterTest {
    /**
     * The factory is given the full generic type through a TypeToken and no annotations, and the
     * cast types the adapter for the calls below.
     */
    @Suppress("UNCHECKED_CAST")
    private val adapter = GsonMessageAdapter.GsonMessageAdapterFactory()
        .create(object : TypeToken<SubscriptionGraphQLBody<GraphQLBody>>() {}.type, emptyArray())
        as com.tinder.scarlet.MessageAdapter<SubscriptionGraphQLBody<GraphQLBody>>

    @Test
    fun startFrameIsWrittenAsJsonTextAndReadBack() {
        val start = SubscriptionGraphQLBody("chat_matchday", "start", GraphQLBody("subscription { chat }"))
        val message = adapter.toMessage(start) as Message.Text
        assertEquals(
            """{"id":"chat_matchday","type":"start","payload":{"query":"subscription { chat }"}}""",
            message.value
        )
        assertEquals(start, adapter.fromMessage(message))
        assertEquals(start, adapter.fromMessage(Message.Bytes(message.value.toByteArray())))
    }

    @Test
    fun nullFrameIsAnError() {
        assertThrows(NullPointerException::class.java) { adapter.fromMessage(Message.Text("null")) }
    }
}
