/*
 * Lazy provider that obtains the RateView from Koin on invocation, passing along its optional
 * qualifier and parameters.
 */
package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.rate.RateView
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

class RateInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RateView {

    /**
     * The lookup goes through the root scope rather than an activity-bound scope.
     */
    override fun invoke(): RateView =
        callbacks.getKoin().scopeRegistry.rootScope.get(RateView::class, qualifier, parameters)
}
