/*
 * Lazily supplies a UserAuthorizedPresenter from Koin: construction only stores the qualifier,
 * parameters and callbacks, and each invoke performs the lookup anew.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.user.UserAuthorizedPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

internal class InjectUserDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserAuthorizedPresenter {
    // Resolves the instance from the root scope of the Koin container.
    override fun invoke(): UserAuthorizedPresenter = callbacks.getKoin().scopeRegistry.rootScope.get(UserAuthorizedPresenter::class, qualifier, parameters)
}
