package etalon.sports.ru.billing.ui

import android.os.Bundle
import billingresources.ContainerIds
import billingresources.LayoutIds
import etalon.sports.ru.base.ui.BaseActivity
import org.koin.core.module.Module

internal class PaidSubscriptionActivity : BaseActivity() {

    override val startupTasks: List<Module>
        get() = emptyList()
    override val layoutRes: Int
        get() = LayoutIds.activityPaidSubscription

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation; after recreation the fragment manager restores the existing
        // fragment, and replacing it would lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(ContainerIds.container, SubscribeDisableAdsFragment())
                .commit()
        }
    }

}
