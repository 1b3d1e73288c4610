package etalon.sports.ru.blogs

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
import etalon.sports.ru.ads.AdsPresenter
import pa.a

/**
 * Deferred supplier of AdsPresenter; the type requested is fixed by the class literal below.
 */
internal class InjectAdsDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: Function0<*>?
) : () -> AdsPresenter {
    // Resolves the instance from the root scope of the Koin container.
    override fun invoke(): AdsPresenter = callbacks.a().c().i()
        .g(AdsPresenter::class, qualifier, parameters)
}
