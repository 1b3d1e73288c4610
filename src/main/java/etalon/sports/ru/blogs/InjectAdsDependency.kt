/*
 * Lazily supplies an AdsPresenter from Koin: nothing is resolved at construction, and each invoke
 * runs the lookup again.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.ads.AdsPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

internal class InjectAdsDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AdsPresenter {
    // Resolves the instance from the root scope of the Koin container.
    override fun invoke(): AdsPresenter = callbacks.getKoin().scopeRegistry.rootScope.get(AdsPresenter::class, qualifier, parameters)
}
