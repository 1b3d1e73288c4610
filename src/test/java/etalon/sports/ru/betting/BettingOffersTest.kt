/*
 * Checks two things against the test backend's betting data. The first loads offers through
 * BettingOffersSourceImpl, puts them as the only item of a list adapter that has just
 * BettingCarouselAdapterDelegate, lays it out in a plain activity and clicks the first carousel
 * entry. Two lambdas record the link that opens and the analytics events. The second takes the
 * first match with odds from MatchRepository and binds it into an inflated betting_layout, then
 * binds it again with the odds removed.
 */
package etalon.sports.ru.betting

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import betting.BettingLayoutBinding
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.match.MatchRepository
import io.reactivex.schedulers.Schedulers
import models.toBettingModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.view.View

/** The bookmakers' carousel of the feeds and the odds banner of the match rows, from the backend's betting data. */
@RunWith(AppRunner::class)
class BettingOffersTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun carouselListsTheBookmakersAndATapOpensTheLink() {
        val koin = GlobalContext.get()
        // The three repository arguments are resolved by type from the running Koin context;
        // subscribeOn(io) keeps the load off the main thread while blockingGet waits for it.
        val offers = BettingOffersSourceImpl(BettingListRepository(koin.get(), koin.get(), koin.get()))
            .loadOffers().subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(listOf("bet-nord", "bet-sued"), offers.list.map { it.id })

        // Filled by the delegate's two callbacks: links it opens and event maps it reports.
        val opened = mutableListOf<String>()
        val events = mutableListOf<Map<String, Any>>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : ListDelegationAdapter<List<Any>>() {
                init {
                    delegatesManager.addDelegate(BettingCarouselAdapterDelegate({ opened += it }, { events += it }))
                    // The whole offers object is the single item, and the carousel inside it lists
                    // the bookmakers.
                    items = listOf(offers)
                }
            }
        }
        activity.setContentView(list)
        shadowOf(Looper.getMainLooper()).idle()

        // The carousel is the only RecyclerView below the outer list; allViews includes the list
        // itself, so it is filtered out by identity.
        val carousel = list.allViews().filterIsInstance<RecyclerView>().single { it !== list }
        assertEquals(2, carousel.adapter!!.itemCount)
        val title = list.allViews().filterIsInstance<TextView>().first { it.id == R.id.title }
        assertEquals("Wetten 100 € Bonus", title.text.toString())
        (title.parent as View).performClick()
        assertEquals(listOf("https://nordwette.example/rating"), opened)
        assertTrue(events.isNotEmpty())
    }

    @Test
    fun matchRowOddsShowTheOddsOrTheBookmakersNoOddsText() {
        // Season matches for the club and season ids the backend knows; the first match with
        // non-empty odds gives the banner its data.
        val matches = GlobalContext.get().get<MatchRepository>()
            .getStatSeasonMatchList("borussia_dortmund", listOf("bl-2425")).subscribeOn(Schedulers.io()).blockingGet()
        val odds = matches.first { !it.bettingOdds.isNullOrEmpty() }.bettingOdds!!.first()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = BettingLayoutBinding.bind(LayoutInflater.from(activity).inflate(R.layout.betting_layout, null))

        banner.bindOdds(odds.toBettingModel()!!)
        assertEquals(View.VISIBLE, banner.ltOdds.visibility)
        assertEquals(listOf("1 1.85", "X 3.6", "2 4.2"), listOf(banner.txtHome, banner.txtDraw, banner.txtAway).map { it.text.toString() })
        // The literal is a Long in Kotlin, so toInt() turns it into the signed ARGB int that
        // currentTextColor returns.
        assertEquals(0xFF0B3D91.toInt(), banner.txtHome.currentTextColor)

        // copy(odds = null) keeps the offer but drops the prices; the odds row goes INVISIBLE,
        // keeping its space, and the no-odds text shows instead.
        banner.bindOdds(odds.copy(odds = null).toBettingModel()!!)
        assertEquals(View.INVISIBLE, banner.ltOdds.visibility)
        assertEquals("Jetzt wetten", banner.txtNoOdds.text.toString())
    }

    /**
     * Depth-first list of this view and every descendant, the view itself first; a view that is
     * not a ViewGroup yields only itself.
     */
    private fun View.allViews(): List<View> =
        listOf(this) + ((this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).allViews() } } ?: emptyList())
}
