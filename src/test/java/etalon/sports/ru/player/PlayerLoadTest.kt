/*
 * Drives the player presenter directly, with no activity, against the rule's backend. A fake view
 * records what the presenter shows. `load` resolves the presenter from Koin and polls the main
 * looper until a player or an error arrives. Modules are loaded on each call, and `stopKoin` after
 * each test clears the context for the next.
 */
package etalon.sports.ru.player

import android.os.Looper
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.player.model.PlayerModel
import etalon.sports.ru.player.module.DatabaseModule
import etalon.sports.ru.player.module.playerDiModule
import etalon.sports.ru.player.module.playerModule
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf

/** The player screen's load (PlayerActivity's presenter and modules): the error shown when the backend has no such player and nothing is cached (PlayerActivityTest opens found players). */
@RunWith(AppRunner::class)
class PlayerLoadTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    private class Screen : PlayerView {
        var player: PlayerModel? = null
        var error = false
        override fun showProgress(show: Boolean) {}
        // Only a call with show set to true sets the flag, and a later hide leaves it set, so the
        // test sees whether an error was ever shown.
        override fun showError(show: Boolean, error: Throwable?) { if (show) this.error = true }
        override fun showPlayer(player: PlayerModel) { this.player = player }
    }

    private fun load(id: String): Screen {
        loadKoinModules(listOf(DatabaseModule.module, playerModule, playerDiModule))
        val screen = Screen()
        // parametersOf hands the fake screen to the presenter's Koin definition as its view.
        GlobalContext.get().get<PlayerPresenterContract> { parametersOf(screen) }.loadPlayer(id)
        // Up to 200 rounds of idling plus 25 ms sleep, about 5 s in all; if nothing arrives, the
        // screen is returned as is and the asserts fail.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (screen.player != null || screen.error) return screen
            Thread.sleep(25)
        }
        return screen
    }

    @Test
    fun anUnknownPlayerShowsTheError() {
        val screen = load("nobody")
        assertTrue(screen.error)
        assertNull(screen.player)
    }
}
