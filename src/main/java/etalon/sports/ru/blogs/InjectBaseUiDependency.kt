package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.base.ui.ActivityRouter
import org.koin.android.ext.android.getKoin

/**
 * Deferred supplier of ActivityRouter: the lookup runs only when invoked, never at construction.
 */
internal class InjectBaseUiDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : () -> ActivityRouter {
    // Resolves the instance from the root scope of the Koin container.
    override fun invoke(): ActivityRouter = callbacks.getKoin().scopeRegistry.rootScope.get(ActivityRouter::class, qualifier, parameters)
}
