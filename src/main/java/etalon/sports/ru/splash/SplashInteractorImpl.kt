/*
 * Passes device pings straight to PingRepository, adding no scheduling, caching or error handling.
 */
package etalon.sports.ru.splash

import io.reactivex.Single
import app.ping.model.PingEntity

class SplashInteractorImpl(private val repository: PingRepository) : SplashInteractor {

    override fun pingDevice(screen: String): Single<PingEntity> {
        return repository.pingDevice(screen)
    }

}
