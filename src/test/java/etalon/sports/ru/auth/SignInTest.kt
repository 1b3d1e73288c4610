/*
 * Checks Google sign-in against the test backend: an AuthRepository signs in and stores a session
 * token, and a separately built UserInteractorImpl then reports that user as signed in and as the
 * current user, then as signed out after logout. Both objects are built by hand over the same
 * application, AppPreferences and SharedPreferencesStringFactory. The assertions show sign-in
 * state passing from one object to the other through that storage.
 */
package etalon.sports.ru.auth

import app.mapper.user.CountryDataMapper
import app.mapper.user.CountryModelDataMapper
import app.mapper.user.UserAuthorizedEntityDataMapper
import app.mapper.user.UserAuthorizedModelMapper
import backend.BackendRule
import com.google.gson.Gson
import etalon.sports.ru.AppRunner
import etalon.sports.ru.api.ApiFactory
import etalon.sports.ru.apollo.ApolloClientFactory
import etalon.sports.ru.preference.AppPreferences
import etalon.sports.ru.user.UserInteractorImpl
import etalon.sports.ru.user.UserRepository
import etalon.sports.ru.user.preference.SharedPreferencesStringFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment

/** Google sign-in: the backend's session is stored, and the user part then sees that user as signed in. */
@RunWith(AppRunner::class)
class SignInTest {
    @get:Rule
    val server = BackendRule()

    private val app = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(app)
    private val gson = Gson()

    /**
     * Koin is not started in this test, yet GlobalContext.get() is used, so the context comes with
     * the app; stopping it after each test keeps the next test's start from finding one already
     * running.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun googleSignInStoresTheSessionAndLogOutClearsIt() {
        // The third argument is resolved from the running Koin context by the constructor's
        // parameter type.
        val auth = AuthRepository(ApiFactory.createApi(app, prefs), gson, GlobalContext.get().get(), SharedPreferencesStringFactory(app), prefs)
        val users = UserInteractorImpl(
            UserRepository(gson, ApolloClientFactory.createApolloClient(app, prefs), UserAuthorizedEntityDataMapper(CountryDataMapper()), CountryDataMapper(), SharedPreferencesStringFactory(app)),
            UserAuthorizedModelMapper(CountryModelDataMapper()),
            CountryModelDataMapper()
        )
        // Checked before sign-in, so the later true can only come from googleSignIn.
        assertFalse(users.isAuthorized())

        // blockingGet waits for the sign-in; the provider token picks which backend user comes
        // back.
        val user = auth.googleSignIn("google-kai").blockingGet()
        assertEquals("Kai Wolf", user.name)
        // Delegated read of the key sign-in writes; with the empty default, an empty value means
        // nothing was stored.
        val token by prefs.stringProperty("session_token", "")
        assertTrue(token.isNotEmpty())
        assertTrue(users.isAuthorized())
        assertTrue(users.isCurrentUser(user.id))
        assertEquals("Kai Wolf", users.getUserById(user.id).blockingGet().name)

        // blockingAwait waits for logout to finish before the final check.
        auth.logOut().blockingAwait()
        assertFalse(users.isAuthorized())
    }
}
