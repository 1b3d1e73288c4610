/*
 * Lazily supplies a BanPresenter from Koin: construction only stores its arguments, and each
 * invoke repeats the root-scope lookup.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.bans.feature.presentation.BanPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

internal class InjectBansDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BanPresenter {
    // Resolves the instance from the root scope of the Koin container.
    override fun invoke(): BanPresenter = callbacks.getKoin().scopeRegistry.rootScope.get(BanPresenter::class, qualifier, parameters)
}
