/*
 * Drives ComplaintPresenter through a real interactor, repository and Apollo client against the
 * BackendRule server, and records each view callback as a short string in events. Each test signs
 * in by storing a session token in preferences and registering it in the backend's session store.
 * It then calls the presenter and polls the main looper until the expected number of events
 * arrives. Finally it checks both the event sequence and the stored complaints.
 */
package etalon.sports.ru.complaint

import android.os.Looper
import backend.BackendRule
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.apollo.ApolloClientFactory
import etalon.sports.ru.preference.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** A complaint about a comment reaches the backend; without a session the form is not shown. */
@RunWith(RobolectricTestRunner::class)
class ComplaintPresenterTest {
    @get:Rule
    val server = BackendRule()

    /**
     * JUnit builds a new instance for each test method, so events and preferences start fresh in
     * every test.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(app)
    private val events = mutableListOf<String>()

    /**
     * Each callback only appends a label, so the assertions compare the exact order of calls. On a
     * failed complaint the test expects submitComplaint to follow the server error.
     */
    private val view = object : ComplaintView2 {
        override fun handleServerError(exception: ServerErrorException) { events += "server error" }
        override fun showComplaintSent() { events += "sent" }
        override fun showComplaintForm(objectId: String, complaintType: ComplaintType) { events += "form $objectId" }
        override fun submitComplaint(type: ComplaintType, objectId: String, complaintId: String, reason: String) {
            events += "failed $complaintId"
        }
    }

    /**
     * Builds a fresh presenter chain on every call, so the second request in
     * formOpensOnlyWithASession comes from a chain built after the token was stored.
     */
    private fun presenter(): ComplaintView {
        val apollo = ApolloClientFactory.createApolloClient(app, preferences)
        return ComplaintPresenter(ComplaintInteractorImpl(ComplaintRepositoryImpl(apollo, preferences)), view)
    }

    /**
     * Waits up to 10 seconds, idling the Robolectric main looper every 20 ms so that callbacks
     * posted there run. On timeout it returns without failing, and the following assertEquals then
     * reports the short events list.
     */
    private fun awaitEvents(count: Int) {
        val end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(10)
        while (events.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Both steps are needed: the token goes into the same AppPreferences handed to the Apollo
     * client, and the sessions map ties "token-u2" to user u2 so the backend accepts it.
     */
    private fun signIn() {
        var token by preferences.stringProperty("session_token", "")
        token = "token-u2"
        server.backend.store.sessions["token-u2"] = server.backend.store.need("users", "u2")
    }

    @Test
    fun commentComplaintIsRecorded() {
        signIn()
        presenter().sendComplaint(ComplaintType.NEWS, "n1", "c1", "spam")
        awaitEvents(1)

        assertEquals(listOf("sent"), events)
        val complaint = server.backend.store.all("complaints").single()
        assertEquals("c1", complaint["commentId"])
        assertEquals("spam", complaint["reason"])
    }

    @Test
    fun complaintAboutAMissingCommentFails() {
        signIn()
        presenter().sendComplaint(ComplaintType.NEWS, "n1", "nope", "spam")
        // Two events are awaited because a failed complaint reports the server error and then
        // calls submitComplaint with the comment id "nope".
        awaitEvents(2)

        assertEquals(listOf("server error", "failed nope"), events)
        assertTrue(server.backend.store.all("complaints").isEmpty())
    }

    @Test
    fun formOpensOnlyWithASession() {
        presenter().requestComplaintDialog("n1", ComplaintType.NEWS)
        awaitEvents(1)
        // Without a session token nothing is sent: the view's server-error handling opens the sign-in screen.
        assertEquals(listOf("server error"), events)

        signIn()
        events.clear()
        presenter().requestComplaintDialog("n1", ComplaintType.NEWS)
        awaitEvents(1)
        assertEquals(listOf("form n1"), events)
    }
}
