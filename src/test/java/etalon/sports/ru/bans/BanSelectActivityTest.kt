/*
 * Signs in as a moderator on the test backend, bans two users through BanSelectActivity and reads
 * each ban's end time back from the backend's user record. A temporary ban must end about three
 * days from now, and a choice switched from temporary to permanent must end at 0.
 */
package etalon.sports.ru.bans

import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.widget.EditText
import android.widget.RadioGroup
import backend.BackendRule
import etalon.sports.ru.AppRunner
import etalon.sports.ru.bans.feature.R
import etalon.sports.ru.bans.feature.presentation.BanSelectActivity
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

/** A moderator bans users: a temporary ban ends after the typed days; a permanent one has no end, even after days were typed. */
@RunWith(AppRunner::class)
class BanSelectActivityTest {
    @get:Rule
    val server = BackendRule()

    @After
    fun tearDown() = stopKoin()

    /**
     * Checks the given radio ids in order, confirms through the ban menu item, waits up to 10
     * seconds for the screen to finish, and returns banned.value.until of the stored user.
     */
    private fun ban(userId: String, vararg types: Int): Long {
        val intent = Intent(RuntimeEnvironment.getApplication(), BanSelectActivity::class.java).putExtra("user_id", userId)
        val activity = Robolectric.buildActivity(BanSelectActivity::class.java, intent).setup().get()
        val group = activity.findViewById<RadioGroup>(R.id.rgBanType)
        val days = activity.findViewById<EditText>(R.id.etBanDays)
        // Each check replaces the previous one in the group, so the last id decides the type; days
        // are typed right after temporary is checked, so temporary then permanent leaves 3 in the
        // field under a permanent ban.
        types.forEach { group.check(it); if (it == R.id.rbTemporary) typeDays(days) }
        shadowOf(activity).clickMenuItem(R.id.actionBan)
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        @Suppress("UNCHECKED_CAST")
        val ban = server.backend.store.need("users", userId)["banned"] as Map<String, Map<String, Any>>
        return (ban["value"]!!["until"] as Number).toLong()
    }

    /** The temporary ban's days field shows with a hint, wide, and takes numbers: three days. */
    private fun typeDays(days: EditText) {
        // Idling first lets the field's visibility change from the check take effect before it is
        // measured.
        shadowOf(Looper.getMainLooper()).idle()
        // Width must exceed four times height, so a field 40 px high needs more than 160 px; the
        // message prints the measured values on failure.
        assertTrue("${days.width}x${days.height} ${days.hint} ${days.inputType}", days.isShown && days.hint.isNotEmpty() && days.width > 4 * days.height && days.inputType == InputType.TYPE_CLASS_NUMBER)
        days.setText("3")
    }

    @Test
    fun temporaryBanEndsAfterTheDaysAndPermanentBanHasNoEnd() {
        server.signIn("google-anna")
        // Expected end in seconds: now plus 3 * 24 * 3600 = 259200; the 120-second margin covers
        // the time the ban takes to go through.
        val threeDays = System.currentTimeMillis() / 1000 + 3 * 24 * 3600
        assertTrue(Math.abs(ban("u2", R.id.rbTemporary) - threeDays) < 120)
        // Typed days do not carry over into a permanent ban: its end stays 0.
        assertEquals(0L, ban("u3", R.id.rbTemporary, R.id.rbPermanent))
    }
}
