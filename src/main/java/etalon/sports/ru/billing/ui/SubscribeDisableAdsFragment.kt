/*
 * Shows the ads-free subscription screen inside PaidSubscriptionActivity, binding its layout
 * through a view binding delegate. Screen analytics use the SUBSCRIPTION_DISABLE_ADS route path,
 * and the toolbar's navigation button hands off to the activity's back handling.
 */
package etalon.sports.ru.billing.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import billingresources.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.billing.databinding.FragmentSubscribeDisableAdsBinding
import org.koin.core.module.Module

class SubscribeDisableAdsFragment : BaseFragment() {

    private val viewBinding by viewBinding(FragmentSubscribeDisableAdsBinding::bind)
    override fun getStartupTasks(): List<Module> =
        emptyList()
    override fun getLayoutRes(): Int =
        LayoutIds.fragmentSubscribeDisableAds

    override fun onResume() {
        super.onResume()
        // Tracking in onResume records a view each time the screen returns to the foreground, not
        // just on creation.
        trackScreenView()
    }

    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.SUBSCRIPTION_DISABLE_ADS.buildDefaultPath()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding can only be read once the view exists, so listeners are attached here rather
        // than earlier.
        viewBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
    }
}
