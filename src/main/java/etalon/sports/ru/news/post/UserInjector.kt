package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import db.ScopeQualifier
import etalon.sports.ru.user.UserAuthorizedPresenter
import koin.getKoin
import org.koin.core.parameter.ParametersHolder

class UserInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ScopeQualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> UserAuthorizedPresenter {

    /**
     * Uses the root scope only, so a UserAuthorizedPresenter bound in a narrower scope cannot be
     * found here.
     */
    override fun invoke() =
        callbacks.getKoin().scopeRegistry.rootScope.get(UserAuthorizedPresenter::class, qualifier, parameters)
}
