/*
 * Lazy provider that fetches the AdsPresenter from Koin on each invocation, passing through the
 * stored qualifier and parameters.
 */
package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.ads.AdsPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

class AdsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AdsPresenter {

    /**
     * The lookup targets Koin's root scope, so no activity scope affects which instance comes
     * back.
     */
    override fun invoke(): AdsPresenter =
        callbacks.getKoin().scopeRegistry.rootScope.get(AdsPresenter::class, qualifier, parameters)
}
