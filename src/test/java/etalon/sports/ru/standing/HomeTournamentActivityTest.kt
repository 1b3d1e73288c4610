/*
 * Runs the home-tournament standings screen against the rule's backend and checks the table. The
 * table shows six ranked rows between the toolbar and the window's bottom, the match's two teams
 * stand out, and each row's cells sit on one line. The season comes from home_tournament_id,
 * written to app_preferences before launch, and the opponent to highlight comes from the intent
 * extras. A second test resolves the repository from Koin modules and stops the backend to get the
 * network error for a season with no stored table.
 */
package etalon.sports.ru.standing

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import com.apollographql.apollo.exception.ApolloNetworkException
import etalon.sports.ru.AppRunner
import etalon.sports.ru.standing.module.FactoryModule
import etalon.sports.ru.standing.module.StandingModule2
import etalon.sports.ru.standing.module.standingModule
import etalon.sports.ru.standing.model.TeamStandingLineModel
import etalon.sports.ru.standing.tournament.home.HomeTournamentActivity
import etalon.sports.ru.standing.tournament.home.StandingAdapter
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import ui.binding.HeaderBinding

/** The match standings: the home tournament's table, from under its bar to the window's bottom (season from the preference the feed stores) from the backend. */
@RunWith(AppRunner::class)
class HomeTournamentActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun showsTheHomeTournamentTable() {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes synchronously before the activity is built, so its first read of the
        // preference sees the season.
        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit().putString("home_tournament_id", "bl-2425").commit()
        // The extras IntentRouter.getPhotoIntent puts in (the match summary's "see full table").
        val intent = Intent(app, HomeTournamentActivity::class.java).putExtra("enemy_id", "rhein_united").putExtra("match_id", "m11")
        val controller = Robolectric.buildActivity(HomeTournamentActivity::class.java, intent).setup()
        val activity = controller.get()
        val list = activity.findViewById<RecyclerView>(ViewIds.recyclerView)
        val adapter = list.adapter as StandingAdapter
        // Idles the main looper with 25 ms sleeps, for up to 200 rounds, while the table rows
        // arrive and the list lays out its children.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.items.any { it is TeamStandingLineModel } && list.childCount > 0) return@repeat
            Thread.sleep(25)
        }
        // Ranks 1 to 6 in order confirm all six teams, sorted by position.
        assertEquals((1..6).toList(), adapter.items.filterIsInstance<TeamStandingLineModel>().map { it.rank })
        // The table runs from under the bar to the window's bottom.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        // The list's top in the window must equal the toolbar's bottom, and its bottom must equal
        // the window's height.
        assertEquals(listOf(activity.findViewById<View>(ViewIds.toolbar).bottom, activity.window.decorView.height), listOf(at[1], at[1] + list.height))

        // Both teams of the match stand out: the own team and the opponent.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        // An exact 1080 by 5000 measure and layout give holders to rows past the phone's height,
        // so the lookups below are not null.
        list.layout(0, 0, 1080, 5000)
        // A row counts as highlighted when its noteText colour equals
        // StandingDrawable.highlightText as the activity resolves it.
        val highlighted = adapter.items.indices.filter { adapter.items[it] is TeamStandingLineModel }
            .filter { HeaderBinding.bind(list.findViewHolderForAdapterPosition(it)!!.itemView).noteText.currentTextColor == activity.getColor(StandingDrawable.highlightText) }
            .map { (adapter.items[it] as TeamStandingLineModel).team.id }
        // Compared as a set, so row order does not matter; rhein_united comes from the enemy_id
        // extra.
        assertEquals(setOf("borussia_dortmund", "rhein_united"), highlighted.toSet())
        // Each team stands in one row: position, logo, name, games, goals and points side by side.
        val row = HeaderBinding.bind(list.findViewHolderForAdapterPosition(adapter.items.indexOfFirst { it is TeamStandingLineModel })!!.itemView)
        // zipWithNext pairs neighbouring cells: each pair must overlap vertically, and the first
        // must end at or before the second starts, so the six cells read left to right in one
        // line.
        with(row) { listOf(noteText, iconView, footerText, valueText, labelText, subValueText) }.zipWithNext()
            .forEach { (a, b) -> assertTrue(a.top < b.bottom && b.top < a.bottom && a.right <= b.left) }
        controller.pause().stop().destroy()
    }

    @Test
    fun offlineASeasonWithNoStoredTableFailsWithTheNetworkError() {
        // Loads the standing modules so the repository resolves without any activity.
        loadKoinModules(listOf(standingModule, StandingModule2.module, FactoryModule.module))
        val repository = GlobalContext.get().get<StandingRepository>()
        // The backend stops after the repository is built and before the query, so the request
        // fails at the network.
        server.backend.stop()
        // subscribeOn(io) runs the call off the test thread; ignoreElement().blockingGet() returns
        // the error, or null on success, which fails the type check below.
        val error = repository.getStandingBySeasonsId("bl-2425", "").subscribeOn(Schedulers.io()).ignoreElement().blockingGet()
        assertTrue(error.toString(), error is ApolloNetworkException)
    }
}
