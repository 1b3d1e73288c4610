/*
 * Lazily supplies a NotificationView from Koin: no resolution happens at construction, and each
 * invoke repeats the root-scope lookup.
 */
package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.more.notification.NotificationView
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

internal class InjectNotificationDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NotificationView {
    // Resolves the instance from the root scope of the Koin container.
    override fun invoke(): NotificationView = callbacks.getKoin().scopeRegistry.rootScope.get(NotificationView::class, qualifier, parameters)
}
