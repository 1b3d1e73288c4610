/*
 * Lazy provider that resolves the ScreenIntentFactory from Koin when invoked, using the qualifier
 * and parameter producer it was built with.
 */
package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.base.ui.ScreenIntentFactory
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

class UiInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ScreenIntentFactory {

    /**
     * The lookup uses the root scope, so no activity scope affects which factory is returned.
     */
    override fun invoke(): ScreenIntentFactory =
        callbacks.getKoin().scopeRegistry.rootScope.get(ScreenIntentFactory::class, qualifier, parameters)
}
