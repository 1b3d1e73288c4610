/*
 * Asks the Koin-provided ScreenIntentFactory for getTransfersIntent and starts whatever activity
 * that intent names. It checks that the activity hosts a single SubscribeDisableAdsFragment and
 * shows a toolbar title. It also checks that the activity finishes when the toolbar's only
 * ImageButton is clicked.
 */
package etalon.sports.ru.billing

import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import etalon.sports.ru.AppRunner
import etalon.sports.ru.R
import etalon.sports.ru.base.ui.ScreenIntentFactory
import etalon.sports.ru.billing.ui.SubscribeDisableAdsFragment
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric

/** The "disable ads" screen the feed's subscribe row opens through the router; its toolbar arrow goes back. */
@RunWith(AppRunner::class)
class PaidSubscriptionTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun routerOpensTheDisableAdsScreenAndItsArrowGoesBack() {
        val intent = GlobalContext.get().get<ScreenIntentFactory>().getTransfersIntent()
        // The activity class is known only from the intent's component name, so it is loaded by
        // name and cast unchecked to FragmentActivity to reach its fragment manager.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<FragmentActivity>, intent).setup().get()
        assertTrue(activity.supportFragmentManager.fragments.single() is SubscribeDisableAdsFragment)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(toolbar.title.isNotEmpty())
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.single { it is ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }
}
