/*
 * Lazy provider returning the CommentPresenter from Koin each time it is invoked, using its stored
 * qualifier and parameters.
 */
package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.comment.CommentPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

class CommentInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CommentPresenter {

    /**
     * The lookup goes to the root scope, so the result comes from the root-scope definition and
     * not from any activity scope.
     */
    override fun invoke(): CommentPresenter =
        callbacks.getKoin().scopeRegistry.rootScope.get(CommentPresenter::class, qualifier, parameters)
}
