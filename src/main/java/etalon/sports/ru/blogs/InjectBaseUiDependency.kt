package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.base.ui.ScreenIntentFactory
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

/**
 * Deferred supplier of ScreenIntentFactory: the lookup runs only when invoked, never at construction.
 */
internal class InjectBaseUiDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ScreenIntentFactory {
    // Resolves the instance from the root scope of the Koin container.
    override fun invoke(): ScreenIntentFactory = callbacks.getKoin().scopeRegistry.rootScope.get(ScreenIntentFactory::class, qualifier, parameters)
}
