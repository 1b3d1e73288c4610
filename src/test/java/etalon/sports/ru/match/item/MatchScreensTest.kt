/*
 * Launches OtherTourMatchListActivity and MatchActivity through Robolectric with intents carrying
 * the extras the app's router writes. The checks run once the BackendRule backend has answered.
 * Loading is asynchronous, so assertions go through await. await advances the main looper and
 * sleeps until a lambda yields non-null. The tests cover three areas. One is the round list, with
 * its retry view for an unknown match id. Another is the match screen's toolbar, lineup and
 * statistic tabs. The last is the analytics screen tracking as ViewPager pages change and across
 * pause and resume.
 */
package etalon.sports.ru.match.item

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import etalon.sports.ru.analytics.Analytics
import etalon.sports.ru.analytics.AnalyticsTracker2
import etalon.sports.ru.analytics.DeepLinkRoute
import backend.BackendRule
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.match.R
import etalon.sports.ru.match.item.statistic.MatchStatisticImportantModel
import etalon.sports.ru.match.item.statistic.MatchStatisticModel
import etalon.sports.ru.match.item.statistic.MatchStatisticPossessionModel
import etalon.sports.ru.AppRunner
import etalon.sports.ru.match.MatchResIds
import etalon.sports.ru.match.item.tour.MatchListAdapter
import etalon.sports.ru.match.item.tour.OtherTourMatchListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tour.TourMatch

/** The match screen and the other matches of its round, opened with the extras of the app's router, against the stand-in backend. */
@RunWith(AppRunner::class)
class MatchScreensTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Up to 200 rounds, each idling the main looper 25 ms and then sleeping 25 ms, about 10 s in
     * all. It returns the first non-null value and otherwise throws AssertionError.
     */
    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing loaded")
    }

    // The extras IntentRouter.getTournamentIntent / getMatchScreenIntent put in.
    private fun intent(screen: Class<*>, vararg extras: Pair<String, String>) =
        Intent(RuntimeEnvironment.getApplication(), screen).apply { extras.forEach { putExtra(it.first, it.second) } }

    @Test
    fun otherTourListsTheRoundsOtherMatchesWithoutTheClubs() {
        // setup() drives the activity through create, start and resume, so loading has begun when
        // the adapter is read.
        val activity = Robolectric.buildActivity(OtherTourMatchListActivity::class.java, intent(OtherTourMatchListActivity::class.java, "match_id" to "m61")).setup().get()
        val adapter = activity.findViewById<RecyclerView>(MatchResIds.recycler).adapter as MatchListAdapter

        // takeIf turns an empty list into null, so await keeps polling until TourMatch rows appear
        // among the adapter's items.
        val matches = await { adapter.items.filterIsInstance<TourMatch>().takeIf { it.isNotEmpty() } }
        // For m61 the rows must be m62 and m63; sorting makes the check independent of list order.
        assertEquals(listOf("m62", "m63"), matches.map { it.id }.sorted())
        assertEquals("Round 6", activity.findViewById<Toolbar>(MatchResIds.toolbar).title)
    }

    @Test
    fun otherTourOfAnUnknownMatchShowsTheRetryScreen() {
        val activity = Robolectric.buildActivity(OtherTourMatchListActivity::class.java, intent(OtherTourMatchListActivity::class.java, "match_id" to "nope")).setup().get()
        // The view behind MatchResIds.toolbarInclude is the one expected to become visible when
        // loading fails.
        val zeroView = activity.findViewById<android.view.View>(MatchResIds.toolbarInclude)

        await { zeroView.takeIf { it.visibility == android.view.View.VISIBLE } }
        // No rows reach the list when the match id is unknown.
        assertEquals(0, activity.findViewById<RecyclerView>(MatchResIds.recycler).adapter!!.itemCount)
    }

    @Test
    fun matchScreenShowsTheTeamsOfTheMatch() {
        // Adds a boolean push extra on top of the string id.
        val activity = Robolectric.buildActivity(MatchActivity::class.java, intent(MatchActivity::class.java, "id" to "m61").putExtra("push", true)).setup().get()
        val toolbar = activity.findViewById<Toolbar>(MatchResIds.toolbar)

        // Waits for a non-empty title, since the toolbar starts without the teams.
        assertEquals("Rhein United - Borussia Dortmund", await { toolbar.title?.toString()?.takeIf { it.isNotEmpty() } })
    }

    @Test
    fun lineupTabShowsBothFormationsWithTheirPlayers() {
        val activity = Robolectric.buildActivity(MatchActivity::class.java, intent(MatchActivity::class.java, "id" to "m11")).setup().get()

        // The nullable casts let await keep polling while the recycler or its adapter is not there
        // yet.
        val items = await {
            (activity.findViewById<RecyclerView>(R.id.listRecycler)?.adapter as ListDelegationAdapter<List<Any>>?)?.items?.takeIf { it.isNotEmpty() }
        }
        // Items are told apart by class simple name, and their fields are read back from their
        // toString output.
        val kinds = items.map { it::class.simpleName }
        // Scheme view: each team's formation ("4-3-3") above its lines of players.
        assertEquals(2, kinds.count { it == "MatchFormationModel" })
        // Pulls the team name out of toString between "team=" and the next comma, in home/away
        // order as listed.
        assertEquals(listOf("Borussia Dortmund", "Rhein United"), items.filter { it::class.simpleName == "MatchFormationModel" }.map { it.toString().substringAfter("team=").substringBefore(",") })
        assertEquals(2, kinds.count { it == "MatchGoalModel" })

        // List view: each team's players by name; a tap on one opens the player's screen.
        activity.findViewById<android.view.View>(R.id.secondToggle).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.listRecycler)
        val rows = (list.adapter as ListDelegationAdapter<List<Any>>).items
        // Takes each label's text from toString after its first "=", so the labels and their order
        // must match exactly.
        assertEquals(listOf("Borussia Dortmund", "Unused substitutes", "Rhein United", "Unused substitutes"), rows.filter { it::class.simpleName == "MatchLineupLabelModel" }.map { it.toString().substringAfter("=").substringBefore(",") })
        // Position of the first player row, the one tapped below.
        val first = rows.indexOfFirst { it::class.simpleName == "MatchLineupModel" }
        // Lets the list lay out its rows; without it, findViewHolderForAdapterPosition could
        // return null.
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
        // Robolectric records the intent the tap started; comparing component and extra shows the
        // player screen was opened for boru-1.
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(etalon.sports.ru.player.profile.PlayerActivity::class.java.name to "boru-1", player.component?.className to player.getStringExtra("player_id"))
        // Both teams are listed: the starters, then the unused substitutes (Dortmund's boru-12 came on).
        assertEquals(listOf(13, 14), listOf("boru-", "rhei-").map { id -> rows.count { it::class.simpleName == "MatchLineupModel" && "id=$id" in it.toString() } })

        // An upcoming match has no lineups yet: its tab says so.
        val upcoming = Robolectric.buildActivity(MatchActivity::class.java, intent(MatchActivity::class.java, "id" to "m71")).setup().get()
        // Only waits: await throws if the message text never becomes visible with text.
        await { upcoming.findViewById<android.widget.TextView>(R.id.messageText)?.takeIf { it.visibility == android.view.View.VISIBLE && it.text.isNotEmpty() } }
    }

    /** Turning the pages: the page shown is the screen tracked (its onHidden, in the main screen's naming, is called), also on a resume. */
    @Test
    fun theShownPageIsTheScreenTracked() {
        // The controller is kept so the activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(MatchActivity::class.java, intent(MatchActivity::class.java, "id" to "m11")).setup()
        val activity = controller.get()
        val analytics = GlobalContext.get().get<Analytics>()
        val pager = activity.findViewById<ViewPager>(MatchResIds.pager)
        // Switching pages before the adapter has pages would have no effect.
        await { pager.adapter?.count?.takeIf { it > 0 } }
        pager.currentItem = 1
        // The lineups path is built with "scheme", the lineup tab's first view.
        val lineups = DeepLinkRoute.MATCH_LINEUPS.buildPathWithId("scheme", "m11")
        assertEquals(lineups, await { analytics.getCurrentScreen()?.takeIf { it == lineups } })
        // Paused and resumed on the lineups: no other screen (the summary) is tracked in between.
        val tracked = mutableListOf<Map<String, Any?>>()
        // Records only what is tracked from this point on.
        analytics.setScreenListener(object : AnalyticsTracker2 {
            override fun track(params: Map<String, Any?>, activity: Activity?) { tracked += params }
        })
        // A pause and resume on the lineups page must neither track again nor change the current
        // screen.
        controller.pause().resume()
        assertEquals(emptyList<Any>() to lineups, tracked to analytics.getCurrentScreen())
        // The check right after this runs without await, so switching to page 0 must update the
        // current screen at once.
        pager.currentItem = 0
        assertEquals(DeepLinkRoute.MATCH_SUMMARY.buildPath("m11"), analytics.getCurrentScreen())
    }

    @Test
    fun statisticTabShowsBothTeamsFigures() {
        val activity = Robolectric.buildActivity(MatchActivity::class.java, intent(MatchActivity::class.java, "id" to "m11")).setup().get()
        // Page index 2 is the statistic tab.
        activity.findViewById<androidx.viewpager.widget.ViewPager>(MatchResIds.pager).currentItem = 2

        val items = await {
            (activity.findViewById<RecyclerView>(R.id.refreshRecycler)?.adapter as ListDelegationAdapter<List<Any>>?)?.items?.takeIf { it.isNotEmpty() }
        }
        // Possession first, then shots, corners, fouls, cards, penalties and offsides.
        val possession = items.first() as MatchStatisticPossessionModel
        // The two possession figures are read as the model holds them, 53 and 50.
        assertEquals(53 to 50, possession.possessionHome to possession.possessionGuest)
        // Exactly three highlighted rows, each a home and guest pair, in list order.
        assertEquals(listOf(16 to 6, 7 to 2, 6 to 5), items.filterIsInstance<MatchStatisticImportantModel>().map { it.homeValue to it.guestValue })
        assertEquals(listOf("Fouls", "Yellow cards", "Red cards", "Penalties missed", "Offsides"), items.filterIsInstance<MatchStatisticModel>().map { it.title })
        // The loaded rows reach the list on screen: the fouls row is laid out.
        val list = activity.findViewById<RecyclerView>(R.id.refreshRecycler)
        // A height above zero shows the fouls row was measured and laid out, not just placed in
        // the adapter.
        await { list.findViewHolderForAdapterPosition(items.indexOfFirst { it is MatchStatisticModel })?.itemView?.takeIf { it.height > 0 } }
    }
}
