/*
 * Opens the developer menu's screens under Robolectric. DeveloperConfigTest hosts
 * DeveloperConfigFragment in a plain AppCompatActivity, waits for its list to fill, and lays the
 * list out tall enough to bind every row. It then compares each title and value with
 * RemoteConfigManager.allConfigs. DeveloperMenuTest starts DeveloperActivity while a second
 * Backend runs, types that backend's url into the gateway row and saves. It then checks the stored
 * gateway preference and that the activity finishes with RESULT_OK.
 */
package etalon.sports.ru.devmode

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import etalon.sports.ru.AppRunner
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.devmode.config.DeveloperConfigFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The developer menu's remote-config editor lists every remote config key with its value. */
@RunWith(AppRunner::class)
class DeveloperConfigTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun configListShowsTheRemoteConfigValues() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment synchronously, so its view and R.id.configList exist on
        // the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DeveloperConfigFragment.create()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.configList)
        // Values are turned into strings because each row shows its value as EditText text.
        val expected = RemoteConfigManager.allConfigs.mapValues { it.value.asString() }
        val end = System.currentTimeMillis() + 10_000
        // Polls until the adapter holds one item more than there are keys, idling the main looper
        // every 20 ms for up to 10 seconds.
        while (list.adapter!!.itemCount < expected.size + 1 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // RecyclerView only creates children for rows that fit, so a 20000-pixel height leaves
        // room for every row to be bound and counted in childCount.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        // Rows without a tvTitle view yield null and are dropped. If two rows shared a title,
        // toMap would keep only the last one.
        val shown = (0 until list.childCount).map { list.getChildAt(it) }
            .mapNotNull { row -> row.findViewById<TextView>(R.id.tvTitle)?.let { it.text.toString() to row.findViewById<EditText>(R.id.etValue).text.toString() } }
            .toMap()
        // Keeps the comparison from passing trivially with two empty maps.
        assertTrue(expected.isNotEmpty())
        assertEquals(expected, shown)
    }
}

/** The developer menu's gateway row stores a new gateway and restarts the app (the activity ends with RESULT_OK). */
@RunWith(AppRunner::class)
class DeveloperMenuTest {
    /** The gateway typed in: another stand-in backend on this machine. */
    private val other = Backend().start()
    /**
     * Assigned in the test and read in tearDown, which drives the activity through pause, stop and
     * destroy.
     */
    private lateinit var controller: ActivityController<DeveloperActivity>

    /** The menu goes, so the app's socket closes instead of calling the new gateway for the rest of the run. */
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        other.stop()
        stopKoin()
    }

    @Test
    fun gatewayRowChangesTheGatewaySetting() {
        controller = Robolectric.buildActivity(DeveloperActivity::class.java).setup()
        val activity = controller.get()
        val end = System.currentTimeMillis() + 10_000
        // The gateway EditText exists only once its row is bound. Each pass therefore idles the
        // looper and measures and lays out the rocycler list at 1080x4000, until the row appears
        // or 10 seconds pass.
        while (activity.findViewById<EditText>(R.id.etGateway) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<RecyclerView>(R.id.rocycler)?.let {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 4000)
            }
            Thread.sleep(20)
        }
        activity.findViewById<EditText>(R.id.etGateway).setText(other.url)
        // The assertions that follow run without idling the looper, so storing the gateway and
        // finishing must already have happened within this click.
        activity.findViewById<View>(R.id.saveButton).performClick()

        // Read through Koin's Preferences with an empty default, so an unsaved gateway fails the
        // comparison.
        val prefs = org.koin.core.context.GlobalContext.get().get<etalon.sports.ru.preference.Preferences>()
        assertEquals(other.url, prefs.getString("gateway", ""))
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
