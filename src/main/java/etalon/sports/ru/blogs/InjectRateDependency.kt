package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.rate.RateView
import pa.a

/**
 * Deferred supplier of RateView; qualifier and parameters may be null and pass through as given.
 */
internal class InjectRateDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : () -> RateView {
    // Resolves the instance from the root scope of the Koin container.
    override fun invoke(): RateView = callbacks.a().c().i()
        .g(RateView::class, qualifier, parameters)
}
