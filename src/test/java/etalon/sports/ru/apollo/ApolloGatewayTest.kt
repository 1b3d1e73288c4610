/*
 * Builds the Apollo client through ApolloClientFactory and runs a query, a mutation and a
 * subscription against the backend served by BackendRule. newest() is the shared helper: it asks
 * for a room's messages sorted newest first, limited to count, and unwraps each one to its
 * ChatMessageFragment. Posting and subscribing need a signed-in user, set with signIn before the
 * first call.
 */
package etalon.sports.ru.apollo

import backend.BackendRule
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.rxMutate
import com.apollographql.apollo.rx2.rxQuery
import com.apollographql.apollo.rx2.rxSubscribe
import etalon.sports.ru.ChatMessagesQuery
import etalon.sports.ru.ChatSubscription
import etalon.sports.ru.CreateChatMessageMutation
import etalon.sports.ru.preference.AppPreferences
import etalon.sports.ru.type.ChatMessageSort
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The app's Apollo client, as ApolloClientFactory builds it from the preferences, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
class ApolloGatewayTest {
    @get:Rule
    val server = BackendRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * lazy builds the client on first use inside a test, after the rule has started the server; a
     * plain field would be built at construction, before the rule runs.
     */
    private val apollo by lazy { ApolloClientFactory.createApolloClient(app, AppPreferences(app)) }

    private fun newest(chatId: String, count: Int) =
        apollo.rxQuery(ChatMessagesQuery(chatId, Input.absent(), Input.optional(count), Input.optional(ChatMessageSort.NEWEST)))
            .blockingFirst().data!!.chatMessages!!.list!!.map { it!!.fragments.chatMessageFragment }

    @Test
    fun queryReadsTheNewestMessages() {
        // The two newest messages of the general room, with the highest number first.
        assertEquals(listOf("Nachricht 24 im Allgemein-Chat", "Nachricht 23 im Allgemein-Chat"), newest("general", 2).map { it.text })
    }

    @Test
    fun postedMessageLeadsTheNextQuery() {
        server.signIn("google-kai")
        val posted = apollo.rxMutate(CreateChatMessageMutation("general", "Wer fährt mit nach Hamburg?", Input.absent()))
            .blockingGet().data!!.createChatMessage.fragments.chatMessageFragment
        assertEquals("Kai Wolf", posted.user.fragments.userFragment.name)
        // A query for the single newest message afterwards returns the one just posted.
        assertEquals(posted.id, newest("general", 1).single().id)
    }

    @Test
    fun subscriptionPushesAPostedMessage() {
        server.signIn("google-anna")
        val events = apollo.rxSubscribe(ChatSubscription("matchday")).map { it.data!!.chat }.test()
        // The room sends this subscription messages only (no user counts): posted until it listens.
        var tries = 0
        // Posts again each round, up to ten rounds, until the subscription has a value, and waits
        // up to a second per round.
        while (events.values().isEmpty() && tries++ < 10) {
            apollo.rxMutate(CreateChatMessageMutation("matchday", "Was für ein Tor!", Input.absent())).blockingGet()
            events.awaitCount(1, {}, 1000)
        }
        // The first pushed value must be a chat message carrying the posted text.
        assertEquals("Was für ein Tor!", events.values()[0].value!!.asChatMessage!!.fragments.chatMessageFragment.text)
        events.dispose()
    }
}
