/*
 * Starts WorkManager with a delegating worker factory that hands worker creation to Koin, and
 * Koin.install is the public entry point for it.
 */
package work.koin

import android.content.Context
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.WorkManager
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.Koin

private fun initWorkManager(koin: Koin) {
    val workerFactory = DelegatingWorkerFactory().apply {
        addFactory(KoinWorkerFactory())
    }
    val configuration = Configuration.Builder()
        .setWorkerFactory(workerFactory)
        .build()
    // The Context is fetched from Koin, so it must be registered before install, and
    // WorkManager.initialize throws if WorkManager is already initialized.
    WorkManager.initialize(koin.get<Context>(), configuration)
}

fun Koin.install() {
    initWorkManager(this)
}
