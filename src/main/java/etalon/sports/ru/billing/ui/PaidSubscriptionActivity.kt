/*
 * Hosts the ads-free subscription screen by placing a SubscribeDisableAdsFragment into the
 * layout's container when the activity is first created, and loads no extra Koin modules.
 */
package etalon.sports.ru.billing.ui

import android.os.Bundle
import billingresources.ContainerIds
import billingresources.LayoutIds
import etalon.sports.ru.base.ui.BaseActivity
import org.koin.core.module.Module

internal class PaidSubscriptionActivity : BaseActivity() {

    override fun getStartupTasks(): List<Module> =
        emptyList()
    override fun getLayoutRes(): Int =
        LayoutIds.activityPaidSubscription

    // The fragment tracks the screen (SUBSCRIPTION_DISABLE_ADS).
    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so replacing again here
        // would create a second, duplicate instance.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(ContainerIds.container, SubscribeDisableAdsFragment())
                .commit()
        }
    }

}
