/*
 * Runs App's ad setup under AppRunner, then checks the state Ads keeps: how the stored session
 * count changes at each start, when insertAdIntoList adds a BannerAdItem, and which ad request a
 * banner row makes. start() writes the session count and the ad-free flag into the preferences
 * before calling Ads.init, so each test sets exactly the values Ads reads. Koin's global context,
 * started with the application, supplies the remaining dependencies and is stopped after each
 * test.
 */
package etalon.sports.ru.ads

import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.ads.banner.AdaptiveBannerDelegate
import etalon.sports.ru.ads.banner.BannerAdItem
import etalon.sports.ru.ads.banner.BannerAdViewHolder
import etalon.sports.ru.ads.banner.BannerViewType
import etalon.sports.ru.ads.banner.ContentBannerAdapter
import etalon.sports.ru.ads.banner.HeaderBannerAdapter
import etalon.sports.ru.AppRunner
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.preference.Preferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import preferences.AdPreferences

/** When ads may show: the ad-session counter, the screens remote config lists, and the user's ad-free switch. */
@RunWith(AppRunner::class)
class AdRulesTest {
    /**
     * Koin refuses a second start while one is running, so stopping it lets the next test's
     * application start it again.
     */
    @After
    fun tearDown() = stopKoin()

    /** An app start as App runs it, with this many earlier ad sessions and this ad-free setting. */
    private fun start(sessions: Int, adDisabled: Boolean): AdPreferences {
        // start() takes Ads.init's two other dependencies and the Preferences instance from this
        // context.
        val koin = GlobalContext.get()
        val adPreferences = AdPreferences(RuntimeEnvironment.getApplication()).apply { putInt("ad_sessions", sessions) }
        val preferences = koin.get<Preferences>().apply { putBoolean("is_ad_disabled", adDisabled) }
        Ads.init(RuntimeEnvironment.getApplication(), koin.get(), koin.get(), adPreferences, preferences)
        return adPreferences
    }

    @Test
    fun sessionCounterGrowsUntilThresholdAndSessionLimitAreReached() {
        // Two earlier sessions become 3 and the threshold counts as reached. Four earlier sessions
        // stay at 4, so the counter stops growing at that limit.
        assertEquals(3, start(2, false).getInt("ad_sessions", 0))
        assertTrue(Ads.isThresholdReached)
        assertEquals(4, start(4, false).getInt("ad_sessions", 0))
    }

    @Test
    fun bannerSlotOnlyOnListedScreensAndNeverForAdFreeUsers() {
        // footerText is used as the screen name the remote config lists.
        val listedScreen = RemoteConfigManager.footerText
        start(4, false)
        val items = mutableListOf<Any>("first", "second")
        // A screen the config does not list leaves the list unchanged at two items.
        Ads.insertAdIntoList(items, "unlisted_screen", 0)
        assertEquals(2, items.size)
        // For a listed screen the banner goes in at the given index, 1, between the two items.
        Ads.insertAdIntoList(items, listedScreen, 1)
        assertTrue(items[1] is BannerAdItem)

        // The same session count with the ad-free flag set turns on isAdDisabled, and then even a
        // listed screen gets no banner.
        start(4, true)
        assertTrue(Ads.isAdDisabled)
        val adFree = mutableListOf<Any>("first", "second")
        Ads.insertAdIntoList(adFree, listedScreen, 1)
        assertFalse(adFree.any { it is BannerAdItem })
    }

    /** A banner row reused for another banner item asks for the ad of that item's page, as each banner kind does. */
    @Test
    fun reusedBannerRowLoadsItsAdForTheBoundItemsUrl() {
        start(4, false)
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        listOf(
            BannerViewType.CONTENT to ContentBannerAdapter("content", "unit"),
            BannerViewType.HEADER to HeaderBannerAdapter({ "content" }, "unit", AdSize.BANNER),
            BannerViewType.ADAPTIVE to AdaptiveBannerDelegate({ "content" }, "unit"),
        ).forEach { (type, delegate) ->
            val adapter = ListDelegationAdapter<List<Any>>(delegate)
            // Two items of the same banner kind with different page URLs, so the test can tell
            // which item a reused row loaded for.
            adapter.items = listOf(BannerAdItem("0", type, "https://portal.example/1"), BannerAdItem("1", type, "https://portal.example/2"))
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0)) as BannerAdViewHolder
            adapter.bindViewHolder(holder, 0)
            // Recycling the holder and binding item 1 to it mimics the list reusing the row. The
            // last request recorded must then carry item 1's URL, not item 0's.
            adapter.onViewRecycled(holder)
            adapter.bindViewHolder(holder, 1)
            // The kind's name is the assertion message, so a failure names the banner kind.
            assertEquals(type.name, "https://portal.example/2", holder.adView.lastRequest.contentUrl)
        }
    }
}
