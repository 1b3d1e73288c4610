/*
 * Lazy provider that fetches the NotificationView from Koin each time it is invoked, with the
 * stored qualifier and parameter producer.
 */
package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.more.notification.NotificationView
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

class NotificationInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NotificationView {

    /**
     * The lookup targets the root scope, so definitions tied to the activity's own scope are not
     * consulted.
     */
    override fun invoke(): NotificationView =
        callbacks.getKoin().scopeRegistry.rootScope.get(NotificationView::class, qualifier, parameters)
}
