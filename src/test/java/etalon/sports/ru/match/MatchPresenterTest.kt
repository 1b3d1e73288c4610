package etalon.sports.ru.match

import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.api.error.ServerErrorException
import etalon.sports.ru.match.module.matchModule
import matches.MatchItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.shadows.ShadowLooper
import status.MatchStatus

/** The schedule's presenter as the screens get it from Koin, against the stand-in backend. */
@RunWith(AppRunner::class)
class MatchPresenterTest {
    @get:Rule
    val server = BackendRule()

    private val matches = mutableListOf<MatchItem>()
    private val view = object : MatchView {
        override fun showMatchesByTeamSeasons(matchList: List<MatchItem>, error: Throwable?) { matches += matchList }
        override fun showError(refreshing: Boolean, error: Throwable?) {}
        override fun setProgressVisible(visible: Boolean) {}
        override fun handleServerError(exception: ServerErrorException) {}
    }

    @After
    fun tearDown() = stopKoin()

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun scheduleListsTheSeasonsMatches() {
        loadKoinModules(matchModule)
        val presenter = GlobalContext.get().get<MatchPresenter> { parametersOf(view) }
        presenter.loadMatchesByTeamSeasons(listOf("bl-2425"))
        waitFor { matches.isNotEmpty() }
        assertEquals(8, matches.size)
        assertEquals(MatchStatus.LIVE, matches.single { it.id == "m61" }.status)
        presenter.dispose()
    }
}
