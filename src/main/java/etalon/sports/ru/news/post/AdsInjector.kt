package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import db.ScopeQualifier
import etalon.sports.ru.ads.AdsPresenter
import koin.getKoin
import org.koin.core.parameter.ParametersHolder

class AdsInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ScopeQualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AdsPresenter {

    /**
     * Resolves from the root scope on every call, with the qualifier and parameters passed through
     * as given.
     */
    override fun invoke() =
        callbacks.getKoin().scopeRegistry.rootScope.get(AdsPresenter::class, qualifier, parameters)
}
