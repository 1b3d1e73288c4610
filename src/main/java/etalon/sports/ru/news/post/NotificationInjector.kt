package etalon.sports.ru.news.post

import android.content.ComponentCallbacks
import db.ScopeQualifier
import etalon.sports.ru.more.notification.NotificationView
import koin.getKoin
import org.koin.core.parameter.ParametersHolder

class NotificationInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ScopeQualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> NotificationView {

    /**
     * Looks up the root scope on each invoke; whether that yields a new instance depends on the
     * module definition.
     */
    override fun invoke() =
        callbacks.getKoin().scopeRegistry.rootScope.get(NotificationView::class, qualifier, parameters)
}
