/*
 * Domain contract for pinging the device from the splash screen.
 */
package etalon.sports.ru.splash

import io.reactivex.Single
import app.ping.model.PingEntity

interface SplashInteractor {

    fun pingDevice(screen: String): Single<PingEntity>

}
