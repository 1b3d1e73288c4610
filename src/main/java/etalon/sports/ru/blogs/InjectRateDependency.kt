/*
 * Lazily supplies a RateView from Koin: the lookup is deferred until invoke and runs again on
 * every call.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.rate.RateView
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

internal class InjectRateDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> RateView {
    // Resolves the instance from the root scope of the Koin container.
    override fun invoke(): RateView = callbacks.getKoin().scopeRegistry.rootScope.get(RateView::class, qualifier, parameters)
}
