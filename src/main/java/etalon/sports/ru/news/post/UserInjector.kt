/*
 * Lazy provider that fetches the UserAuthorizedPresenter from Koin each time it is called,
 * forwarding its optional qualifier and parameters.
 */
package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.user.UserAuthorizedPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

class UserInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserAuthorizedPresenter {

    /**
     * The lookup targets the root scope, so the result does not depend on which activity calls it.
     */
    override fun invoke(): UserAuthorizedPresenter =
        callbacks.getKoin().scopeRegistry.rootScope.get(UserAuthorizedPresenter::class, qualifier, parameters)
}
