/*
 * Function object that looks up the BigDataPresenter in Koin on demand, forwarding the optional
 * qualifier and parameter producer it was built with.
 */
package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.content.bigdata.BigDataPresenter
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

class BigDataInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> BigDataPresenter {

    /**
     * The lookup goes through the root scope, never a screen-level scope, so the activity's
     * lifecycle does not select the instance.
     */
    override fun invoke(): BigDataPresenter =
        callbacks.getKoin().scopeRegistry.rootScope.get(BigDataPresenter::class, qualifier, parameters)
}
