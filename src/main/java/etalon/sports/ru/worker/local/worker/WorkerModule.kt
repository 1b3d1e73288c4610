/*
 * Registers LocalNotificationManager with Koin's WorkManager factory, injecting Analytics
 * alongside the context and worker parameters.
 */
package etalon.sports.ru.worker.local.worker

import org.koin.androidx.workmanager.dsl.worker
import org.koin.core.module.Module
import org.koin.dsl.module

object WorkerModule {
    val module: Module = module {
        worker {
            LocalNotificationManager(appContext = get(), workerParams = get(), analytics = get())
        }
    }

}
