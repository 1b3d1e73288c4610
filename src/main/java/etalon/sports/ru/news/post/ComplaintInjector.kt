/*
 * Lazy provider that obtains the ComplaintView from Koin when invoked, using the qualifier and
 * parameter producer given at construction.
 */
package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.complaint.ComplaintView
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

class ComplaintInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ComplaintView {

    /**
     * The lookup uses the root scope, so any activity-scoped definitions play no part in it.
     */
    override fun invoke(): ComplaintView =
        callbacks.getKoin().scopeRegistry.rootScope.get(ComplaintView::class, qualifier, parameters)
}
