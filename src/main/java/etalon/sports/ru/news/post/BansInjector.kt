/*
 * Lazy provider that resolves the BanPresenter from Koin whenever invoked, with the optional
 * qualifier and parameters given at construction.
 */
package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.bans.feature.presentation.BanPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

class BansInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BanPresenter {

    /**
     * The parameters lambda is handed over unevaluated and always resolves against the root scope.
     */
    override fun invoke(): BanPresenter =
        callbacks.getKoin().scopeRegistry.rootScope.get(BanPresenter::class, qualifier, parameters)
}
