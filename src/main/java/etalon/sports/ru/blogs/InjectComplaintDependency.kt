/*
 * Lazily supplies a ComplaintView from Koin: construction just keeps the arguments, and each
 * invoke resolves the view again.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.complaint.ComplaintView
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

internal class InjectComplaintDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ComplaintView {
    // Resolves the instance from the root scope of the Koin container.
    override fun invoke(): ComplaintView = callbacks.getKoin().scopeRegistry.rootScope.get(ComplaintView::class, qualifier, parameters)
}
