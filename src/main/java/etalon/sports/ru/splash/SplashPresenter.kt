/*
 * Drives the splash screen: it pings the device, then opens the main screen whether the ping
 * succeeds or fails. It also builds intents inside an Rx chain before navigating. Every
 * subscription goes through addDisposable so the host can dispose it.
 */
package etalon.sports.ru.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import etalon.sports.ru.extension.applySchedulersSingle
import etalon.sports.ru.extension.reportError
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import app.ping.model.PingEntity

class SplashPresenter(
    private val view: SplashScreenView,
    private val interactor: SplashInteractor
) : SplashView {

    override val disposables: CompositeDisposable = CompositeDisposable()

    @SuppressLint("CheckResult")
    override fun navigateToScreen(screen: String) {
        addDisposable {
            interactor.pingDevice(screen)
                .applySchedulersSingle()
                .subscribe(::onPingSuccess) { onPingError(it) }
        }
    }

    /**
     * fromCallable runs the intent factory inside the chain, so a thrown exception is reported and
     * no navigation happens.
     */
    override fun launchIntent(getIntentListener: () -> Intent) = addDisposable {
        Single
            .fromCallable(getIntentListener)
            .applySchedulersSingle()
            .subscribe({ view.navigateTo(it) }, { it.reportError() })
    }

    private fun onPingSuccess(ping: PingEntity) {
        Log.d("AppLog", "Success ping. Device id = " + ping.deviceId + ". User id = " + ping.userId)

        view.openMainScreen()
    }

    /**
     * A failed ping never blocks startup; the error is reported and the main screen still opens.
     */
    private fun onPingError(error: Throwable) {
        error.reportError()

        view.openMainScreen()
    }

}
