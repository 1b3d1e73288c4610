package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import db.ScopeQualifier
import etalon.sports.ru.complaint.ComplaintView
import koin.getKoin
import org.koin.core.parameter.ParametersHolder

class ComplaintInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ScopeQualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ComplaintView {

    /**
     * Resolves from the Koin root scope, so scoped definitions are not seen; a null qualifier uses
     * the default binding.
     */
    override fun invoke() =
        callbacks.getKoin().scopeRegistry.rootScope.get(ComplaintView::class, qualifier, parameters)
}
