/*
 * Lazily supplies a CommentPresenter from Koin: nothing is looked up until invoke, and every
 * invoke performs the lookup again.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.comment.CommentPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

internal class InjectCommentDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> CommentPresenter {
    // Resolves the instance from the root scope of the Koin container.
    override fun invoke(): CommentPresenter = callbacks.getKoin().scopeRegistry.rootScope.get(CommentPresenter::class, qualifier, parameters)
}
