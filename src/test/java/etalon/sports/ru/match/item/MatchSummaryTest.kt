package etalon.sports.ru.match.item

import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.ColorUtils
import app.binding2.MatchDetailBinding2
import app.binding2.MatchStatsCompactBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import databinding.ItemBettingLargeBannerWithDividerBinding
import databinding.ItemHeadToHeadListBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryTeaserChatMessageBinding
import etalon.sports.ru.match.databinding.ItemMatchSummaryTourBinding
import etalon.sports.ru.match.item.statistic.MatchStatisticModel
import etalon.sports.ru.match.item.summary.StandingsHeaderModel
import models.BettingModel
import etalon.sports.ru.match.databinding.ItemMatchSummaryStandingTeamBinding
import models.StandingTeamModel
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.match.events.ScoreChangeEntity
import app.match.events.ScorePairEntity
import app.match.events.SubstitutionEntity
import app.match.events.YellowCardEntity
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.chat.presentation.screen.chat.ChatActivity
import etalon.sports.ru.match.MatchResIds
import etalon.sports.ru.match.item.summary.MatchSummaryAction
import etalon.sports.ru.match.item.summary.MatchSummaryActionModel
import etalon.sports.ru.match.item.tour.OtherTourMatchListActivity
import etalon.sports.ru.player.profile.PlayerActivity
import etalon.sports.ru.preference.AppPreferences
import etalon.sports.ru.standing.tournament.home.HomeTournamentActivity
import etalon.sports.ru.match.item.summary.HeadToHeadListModel
import etalon.sports.ru.match.item.summary.HeadToHeadTotalStatModel
import etalon.sports.ru.match.item.summary.MatchSummaryAdapter
import etalon.sports.ru.match.item.summary.MatchSummaryScoreEventModel
import etalon.sports.ru.match.item.summary.MatchSummaryTeaserModel
import etalon.sports.ru.match.item.summary.RedCardEventModel
import etalon.sports.ru.match.item.summary.TeaserChatMessageHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import status.MatchStatus
import summary.ChatMessageModel
import tour.TourMatch

/** The match screen's summary tab, opened as the app's router opens a match, against the stand-in backend. */
@RunWith(AppRunner::class)
class MatchSummaryTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() {
        RxJavaPlugins.setComputationSchedulerHandler(null)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("betting_teaser_enabled" to "false"))
        stopKoin()
    }

    private fun <T> await(value: () -> T?): T {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25))
            value()?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("nothing loaded")
    }

    private lateinit var activity: MatchActivity
    private val list get() = activity.findViewById<RecyclerView>(etalon.sports.ru.match.R.id.recyclerView)

    private fun openSummary(matchId: String, vararg extras: Pair<String, String>): () -> List<Any> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MatchActivity::class.java).putExtra("id", matchId)
        extras.forEach { intent.putExtra(it.first, it.second) }
        activity = Robolectric.buildActivity(MatchActivity::class.java, intent).setup().get()
        return { (list?.adapter as MatchSummaryAdapter?)?.items.orEmpty() }
    }

    /** Taps the row of this item (an action row on its caption, a substitution on the player coming on) and returns the screen it opens. */
    private fun tap(item: Any, items: List<Any>): Intent {
        click(item, items)
        return await { shadowOf(activity).nextStartedActivity }
    }

    private fun laidOutTexts(): List<String> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return views(list).filter { it is TextView }.map { (it as TextView).text.toString() }
    }

    private fun views(view: View): List<View> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> listOf(view)
    }

    /** The views stand in one row: side by side, each right of the one before. */
    private fun assertOneRow(vararg row: View) = row.toList().zipWithNext().forEach { (a, b) ->
        assertTrue(a.top < b.bottom && b.top < a.bottom && a.right <= b.left)
    }

    /** The row of this item as the list lays it out, scrolled to it. */
    private fun row(item: Any, items: List<Any>): View {
        val position = items.indexOf(item)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun click(item: Any, items: List<Any>) {
        val view = row(item, items)
        (view.findViewById<View>(etalon.sports.ru.match.R.id.caption) ?: view.findViewById(etalon.sports.ru.match.R.id.txtPlayerIn) ?: view).performClick()
    }

    @Test
    fun finishedMatchShowsItsScoreGoalsAndEvents() {
        val items = openSummary("m11")
        val teaser = await { items().filterIsInstance<MatchSummaryTeaserModel>().firstOrNull() }

        assertEquals(MatchStatus.RESULT, teaser.status)
        assertEquals(2 to 1, teaser.home!!.score to teaser.away!!.score)
        assertEquals("Borussia Dortmund", teaser.home!!.team!!.name)
        // The goals block: each goal's minute and side, in match order.
        val goals = items().filterIsInstance<MatchSummaryScoreEventModel>().single().scoreEventList
        assertEquals(listOf(12 to "home", 19 to "away", 33 to "home"), goals.map { it.matchTime to it.team })
        // The live feed below holds the goals and the substitution.
        assertEquals(3, items().count { it is ScoreChangeEntity })
        // Laid out, the summary names the goals' scorers, labels the yellow card, ends on the final score and prints no missing value.
        val texts = laidOutTexts()
        assertTrue(texts.toString(), texts.any { "12' Finn Krüger" in it } && texts.any { "Yellow card" in it } && "#ev5" in texts)
        // The match info's values are drawn in a colour that reads on the white screen.
        val tournament = views(list).filterIsInstance<TextView>().first { it.text.startsWith("Tournament:") }.text as Spanned
        val highlight = tournament.getSpans(0, tournament.length, ForegroundColorSpan::class.java).single().foregroundColor
        assertTrue(ColorUtils.calculateContrast(highlight, Color.WHITE) >= 4.5)
        assertTrue(texts.toString(), texts.none { "Foul" in it || "null" in it } && texts.takeLast(2) == listOf("Match ended", "2 : 1"))
        // A tap on the player coming on opens the player's screen.
        val player = tap(items().first { it is SubstitutionEntity }, items())
        assertEquals(PlayerActivity::class.java.name to "boru-12", player.component!!.className to player.getStringExtra("player_id"))
    }

    /** A red card shows in the summary's red-card block; the match's yellow card does not. */
    @Test
    fun redCardShowsInTheRedCardBlockAndAYellowCardDoesNot() {
        val store = server.backend.store
        @Suppress("UNCHECKED_CAST")
        (store.need("matches", "m11")["events"] as MutableList<Any?>).add(5, mutableMapOf("__typename" to "statTimelineEvent", "id" to "ev8", "type" to "red_card",
            "periodType" to "regular_period", "unix_time" to 1727003000L, "value" to mutableMapOf("__typename" to "statRedCard", "matchTime" to 50, "team" to "home", "player" to store.need("players", "boru-4"))))
        val items = openSummary("m11")
        val block = await { items().filterIsInstance<RedCardEventModel>().firstOrNull() }
        assertEquals(listOf("boru-4"), block.redCardEventList.map { it.player?.id })
    }

    /** An injury shows in the live feed as an injury, not as a goal. */
    @Test
    fun anInjuryShowsAsAnInjuryInTheFeed() {
        val store = server.backend.store
        @Suppress("UNCHECKED_CAST")
        (store.need("matches", "m11")["events"] as MutableList<Any?>).add(5, mutableMapOf("__typename" to "statTimelineEvent", "id" to "ev9", "type" to "injury",
            "periodType" to "regular_period", "unix_time" to 1727003000L, "value" to mutableMapOf("__typename" to "statInjury", "matchTime" to 50, "team" to "home", "player" to store.need("players", "boru-4"))))
        val items = openSummary("m11")
        await { items().firstOrNull { it is MatchSummaryTeaserModel } }
        val texts = laidOutTexts()
        assertTrue(texts.toString(), "#ev9" in texts && "Injury" in texts && "Goal" !in texts)
    }

    /** A corner kick, a shot on target and a second yellow card show in the live feed as such. */
    @Test
    fun aCornerAShotOnTargetAndASecondYellowShowAsSuchInTheFeed() {
        val store = server.backend.store
        fun event(id: String, type: String, typename: String) = mutableMapOf("__typename" to "statTimelineEvent", "id" to id, "type" to type, "periodType" to "regular_period",
            "unix_time" to 1727003000L, "value" to mutableMapOf("__typename" to typename, "matchTime" to 50, "team" to "home", "player" to store.need("players", "boru-4")))
        @Suppress("UNCHECKED_CAST")
        (store.need("matches", "m11")["events"] as MutableList<Any?>).addAll(5, listOf(event("ev10", "corner_kick", "statCornerKick"),
            event("ev11", "shot_on_target", "statShotOnTarget"), event("ev12", "yellow_red_card", "statYellowRedCard")))
        val items = openSummary("m11")
        await { items().firstOrNull { it is MatchSummaryTeaserModel } }
        val texts = laidOutTexts()
        assertTrue(texts.toString(), "#ev10" in texts && "Corner kick" in texts && "Shot on target" in texts && "Injury" !in texts && "Own goal" !in texts)
        val secondYellow = views(row(items().first { it is YellowCardEntity }, items())).filterIsInstance<ImageView>().single()
        assertEquals(etalon.sports.ru.match.R.drawable.match_card_yellow_red, shadowOf(secondYellow.drawable).createdFromResId)
    }

    /** The links of an upcoming match of the club's home season: the standings, the round, the statistic tab, the matchday chat. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun summaryLinksOpenTheTableTheRoundTheStatisticAndTheChat() {
        var homeTournament by AppPreferences(RuntimeEnvironment.getApplication()).stringProperty("home_tournament_id", "")
        homeTournament = "bl-2425"
        val items = openSummary("m71", "season_id" to "bl-2425", "home_team_id" to "borussia_dortmund", "away_team_id" to "alpen_fc")
        val actions = await { items().filterIsInstance<MatchSummaryActionModel>().takeIf { it.size == 3 } }.associateBy { it.action }
        // A standings row: position, logo, name, games, goals and points in one row.
        val standing = ItemMatchSummaryStandingTeamBinding.bind(row(items().first { it is StandingTeamModel }, items()))
        with(standing) { assertOneRow(footerText, imgLogo, captionText, subtitleText, titleText, valueText) }
        // Above the rows, their column header in the same columns.
        val header = ItemMatchSummaryStandingTeamBinding.bind(row(items().first { it is StandingsHeaderModel }, items()))
        with(header) { assertOneRow(footerText, captionText, subtitleText, titleText, valueText) }
        assertEquals(listOf("Team", "Pts"), listOf(header.captionText.text.toString(), header.valueText.text.toString()))
        // The round's other matches leave the club's own out.
        assertEquals(listOf("m72", "m73"), items().filterIsInstance<TourMatch>().map { it.id }.sorted())

        val table = tap(actions.getValue(MatchSummaryAction.SEE_FULL_TABLE), items())
        assertEquals(listOf(HomeTournamentActivity::class.java.name, "alpen_fc", "m71"), listOf(table.component?.className, table.getStringExtra("enemy_id"), table.getStringExtra("match_id")))
        val round = tap(actions.getValue(MatchSummaryAction.SEE_ALL_MATCHES), items())
        assertEquals(OtherTourMatchListActivity::class.java.name to "m71", round.component?.className to round.getStringExtra("match_id"))
        val chat = tap(items().first { it is ChatMessageModel }, items())
        assertEquals(ChatActivity::class.java.name to "matchday", chat.component?.className to chat.getStringExtra("arg_chat_id"))
        // "See full stats" turns to the statistic tab.
        click(actions.getValue(MatchSummaryAction.SEE_FULL_STATS), items())
        assertEquals(2, activity.findViewById<ViewPager>(MatchResIds.pager).currentItem)
    }

    /** With the remote config's betting teaser on, the summary shows the first bookmaker's odds; a tap opens its link. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun bettingTeaserShowsTheBookmakersOddsAndOpensItsLink() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("betting_teaser_enabled" to "true"))
        val items = openSummary("m71")
        val odds = await { items().firstOrNull { it is BettingModel } }
        val banner = ItemBettingLargeBannerWithDividerBinding.bind(row(odds, items()))
        assertTrue(banner.root.height > 0)
        assertEquals(listOf("1 1.85", "X 3.6", "2 4.2"), listOf(banner.txtHome, banner.txtDraw, banner.txtAway).map { it.text.toString() })
        assertOneRow(banner.txtHome, banner.txtDraw, banner.txtAway)
        val link = tap(odds, items())
        assertEquals(Intent.ACTION_VIEW to "https://nordwette.example/match", link.action to link.dataString)
    }

    /** The upcoming match's head (home logo, kick-off time, away logo), the round's other matches and the statistics each stand in one row. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun upcomingHeadRoundAndStatisticRowsStandInOneRow() {
        val items = openSummary("m71")
        await { items().firstOrNull { it is MatchStatisticModel } }
        with(MatchDetailBinding2.bind(row(items().first { it is MatchSummaryTeaserModel }, items()))) { assertOneRow(awayLogo, statusLabel, homeLogo) }
        with(ItemMatchSummaryTourBinding.bind(row(items().first { it is TourMatch }, items()))) { assertOneRow(secondText, leagueText, firstText) }
        with(MatchStatsCompactBinding.bind(row(items().first { it is MatchStatisticModel }, items()))) { assertOneRow(value1, label1, value2) }
    }

    /** m73's teams met once before: the home side (Wald 04) lost. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w411dp-h891dp")
    fun upcomingMatchShowsHeadToHeadTotalsFromTheHomeSide() {
        val items = openSummary("m73")
        val totals = await { items().filterIsInstance<HeadToHeadTotalStatModel>().firstOrNull() }

        assertEquals(listOf(1, 0, 0, 1), listOf(totals.matches, totals.winsHome, totals.draws, totals.winsAway))
        val meetings = items().filterIsInstance<HeadToHeadListModel>()
        assertEquals(1, meetings.size)
        assertTrue(meetings.single().isLast)
        with(ItemHeadToHeadListBinding.bind(row(meetings.single(), items()))) { assertOneRow(captionText, imgHomeLogo, txtScore, imgAwayLogo) }
        // The totals sit side by side in one row of the screen.
        val position = items().indexOf(totals)
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(list.findViewHolderForAdapterPosition(position)!!.itemView.height in 1..list.height / 2)
    }

    @Test
    fun liveGoalRaisesTheScore() {
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val items = openSummary("m61")
        val first = await { items().filterIsInstance<MatchSummaryTeaserModel>().firstOrNull() }
        // A pull-to-refresh reloads the match: its live events are still followed once.
        val refresh = list.parent as SwipeRefreshLayout
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        val teaser = await { items().filterIsInstance<MatchSummaryTeaserModel>().firstOrNull()?.takeIf { it !== first } }
        assertEquals(MatchStatus.LIVE, teaser.status)
        assertEquals(1 to 0, teaser.home!!.score to teaser.away!!.score)

        // The backend plays the match on (a yellow card, then the away side's goal) until the goal arrives.
        var tries = 0
        while (teaser.away!!.score == 0 && tries++ < 4) {
            Thread.sleep(1500)
            server.backend.tick()
            repeat(100) { if (teaser.away!!.score == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        }
        assertEquals(1 to 1, teaser.home!!.score to teaser.away!!.score)
        assertTrue(items().any { it is ScoreChangeEntity && it.matchTime == 52 })

        // The odds: asked once with each load of the summary (here the first and the reload), then polled (every 30 s) only while the summary page is shown.
        val odds = { server.backend.requests.count { it == "MatchBettingOdds" } }
        assertEquals(2, await { odds().takeIf { it > 1 } })
        val pager = activity.findViewById<ViewPager>(MatchResIds.pager)
        pager.currentItem = 1
        clock.advanceTimeBy(90, TimeUnit.SECONDS)
        repeat(20) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() } // a poll left running would ask now
        assertEquals(2, odds())
        // Meanwhile the backend plays the 71' goal: shown again, the summary is the match as it stands (it loads it, with its odds, again).
        server.backend.tick()
        pager.currentItem = 0
        val after = await { items().filterIsInstance<MatchSummaryTeaserModel>().firstOrNull()?.takeIf { it.away!!.score == 2 } }
        assertEquals(listOf<Any?>(MatchStatus.LIVE, "71", 1), listOf(after.status, after.currentMinute, after.home!!.score))
        assertTrue(items().any { it is ScoreChangeEntity && it.matchTime == 52 } && items().any { it is ScoreChangeEntity && it.matchTime == 71 })
        // The poll runs again (it subscribes on another thread: the clock moves on until it asks)...
        await { clock.advanceTimeBy(30, TimeUnit.SECONDS); odds().takeIf { it > 3 } }
        // ...and the summary follows the match on: the match's end arrives, the score as it stands.
        server.backend.tick()
        await { items().firstOrNull { it is ScorePairEntity } }
        assertEquals(1 to 2, items().filterIsInstance<MatchSummaryTeaserModel>().first().let { it.home!!.score to it.away!!.score })
    }

    /** A live shootout kick that goes in raises the kicking side's penalty score. */
    @Test
    fun liveShootoutKickRaisesThePenaltyScore() {
        val store = server.backend.store
        @Suppress("UNCHECKED_CAST")
        val upcoming = store.need("matches", "m61")["upcomingEvents"] as MutableList<Any?>
        val kick = mutableMapOf("__typename" to "statTimelineEvent", "id" to "ev120", "type" to "penalty_shootout", "periodType" to "penalties",
            "unix_time" to 0L, "value" to mutableMapOf("__typename" to "statPenaltyShootout", "team" to "home", "status" to "SCORED", "player" to store.need("players", "rhei-9")))
        val items = openSummary("m61")
        val teaser = await { items().filterIsInstance<MatchSummaryTeaserModel>().firstOrNull() }
        // The kick is played until the live events' subscription takes it.
        var tries = 0
        while (teaser.home!!.penaltyScore == 0 && tries++ < 6) {
            synchronized(store) { upcoming.add(0, kick) }
            server.backend.tick()
            repeat(100) { if (teaser.home!!.penaltyScore == 0) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        }
        assertEquals(1 to 0, teaser.home!!.penaltyScore to teaser.away!!.penaltyScore)
    }

    /** A message posted to the matchday room shows in the live match's chat teaser while the summary is shown, also after another page and back. */
    @Test
    fun matchdayMessageShowsInTheChatTeaser() {
        server.signIn("google-kai")
        val token by AppPreferences(RuntimeEnvironment.getApplication()).stringProperty("session_token", "")
        val post = { text: String -> server.backend.execute("mutation(\$t: String!) { createChatMessage(message: {chatId: \"matchday\", text: \$t}) { id } }", null, mapOf("t" to text), token) }
        val items = openSummary("m61")
        val teaser = { ItemMatchSummaryTeaserChatMessageBinding.bind(row(items().first { it is ChatMessageModel }, items())) }
        await { items().firstOrNull { it is ChatMessageModel } }
        val rooms = { server.backend.chatRooms().count { it == "matchday" } }
        // The teaser's row drops a message that comes while it still animates the last one in: each post waits until it is still.
        val still = { list.getChildViewHolder(teaser().root).let { h -> TeaserChatMessageHolder::class.java.getDeclaredField("canAnimate").apply { isAccessible = true }.getBoolean(h) } }
        await { rooms().takeIf { it == 1 && still() } }
        post("Was für ein Spiel!")
        val first = await { teaser().takeIf { it.labelText.text.toString() == "Was für ein Spiel!" } }
        assertEquals("Kai Wolf", first.valueText.text.toString())
        assertTrue(first.root.height > 0)
        // Lineups shown, the summary leaves the room; back on the summary, it follows the room again.
        val pager = activity.findViewById<ViewPager>(MatchResIds.pager)
        pager.currentItem = 1
        await { rooms().takeIf { it == 0 } }
        val shown = items().first { it is MatchSummaryTeaserModel }
        pager.currentItem = 0
        await { items().firstOrNull { it is MatchSummaryTeaserModel }?.takeIf { it !== shown } } // shown again, the summary is loaded anew
        await { rooms().takeIf { it == 1 && still() } }
        post("Jetzt das zweite Tor!")
        await { teaser().takeIf { it.labelText.text.toString() == "Jetzt das zweite Tor!" } }
        // A live event rebuilds the summary: its teaser keeps the message with its author.
        val head = items().first { it is MatchSummaryTeaserModel }
        var tries = 0
        while (items().first { it is MatchSummaryTeaserModel } === head && tries++ < 4) {
            server.backend.tick()
            repeat(100) { if (items().first { it is MatchSummaryTeaserModel } === head) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        }
        assertTrue(items().first { it is MatchSummaryTeaserModel } !== head)
        val rebuilt = items().filterIsInstance<ChatMessageModel>().single()
        assertEquals("Jetzt das zweite Tor!" to "Kai Wolf", rebuilt.text to rebuilt.user.name)
    }
}
