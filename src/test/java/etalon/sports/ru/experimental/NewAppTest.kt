/*
 * Checks NewAppActivity, opened through ScreenIntentFactory.getForwardIntent with the next
 * screen's intent, against a warning_popup JSON list set as a remote config default. gate() writes
 * that list, starts the activity and waits until its title has text. The entry whose bundleId is
 * etalon.sports.ru supplies the German caption and the link, and isOptional decides whether the
 * close button shows. tearDown resets warning_popup to an empty string so the list set here does
 * not carry into later tests.
 */
package etalon.sports.ru.experimental

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.experimental.newapp.NewAppActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The update gate: remote config's entry for this app, closable only when the update is optional. */
@RunWith(AppRunner::class)
class NewAppTest {
    @After
    fun tearDown() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("warning_popup" to ""))
        stopKoin()
    }

    private fun gate(optional: Boolean, next: Intent): NewAppActivity {
        // The first entry has a different bundleId; the asserted caption and link come only from
        // the second. The optional parameter is spliced into its isOptional field.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(
            "warning_popup" to """[{"bundleId":"other.app","titles":[],"subtitles":[],"buttonTitles":[],"isOptional":true,"link":""},
               {"bundleId":"etalon.sports.ru","titles":[{"localization":"de","value":"Neue App"}],"subtitles":[],
                "buttonTitles":[{"localization":"de","value":"Installieren"}],"isOptional":$optional,"link":"https://store.example/app"}]"""))
        // The forward intent wraps next, which the optional gate starts when closed.
        val intent = GlobalContext.get().get<ScreenIntentFactory>().getForwardIntent(next)
        val activity = Robolectric.buildActivity(NewAppActivity::class.java, intent).setup().get()
        val end = System.currentTimeMillis() + 10_000
        // setDefaultsAsync applies the list asynchronously, so this polls for title text, idling
        // the main looper every 20 ms for up to 10 seconds.
        while (activity.findViewById<TextView>(R.id.title).text.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun mandatoryUpdateOffersOnlyTheStoreAndAnOptionalOneClosesToTheNextScreen() {
        val mandatory = gate(optional = false, next = Intent("next"))
        assertEquals("Neue App", mandatory.findViewById<TextView>(R.id.caption).text.toString())
        assertFalse(mandatory.findViewById<View>(R.id.imgClose).isVisible)
        // A store app on the device takes the link.
        shadowOf(mandatory.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://store.example/app")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "store"; name = "Store" } },
        )
        // Tapping the title itself opens the link; nextStartedActivity reads back the intent that
        // was started.
        mandatory.findViewById<View>(R.id.title).performClick()
        assertEquals("https://store.example/app", shadowOf(mandatory).nextStartedActivity.dataString)

        val optional = gate(optional = true, next = Intent("next"))
        // With isOptional true the close button is shown. Clicking it finishes the gate and starts
        // the forwarded intent, whose action is "next".
        optional.findViewById<View>(R.id.imgClose).performClick()
        assertTrue(optional.isFinishing)
        assertEquals("next", shadowOf(optional).nextStartedActivity.action)
    }
}
