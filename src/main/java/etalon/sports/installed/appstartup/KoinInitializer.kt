/*
 * Starts the Koin dependency container with the Android context, WorkManager integration and every
 * feature module, and returns the KoinApplication for App Startup to cache. Two distinct
 * bettingModule objects from different packages are both loaded. The match modules are written
 * fully qualified because the plain module import is aliased as viewModelModule.
 */
package etalon.sports.installed.appstartup

import android.content.Context
import androidx.startup.Initializer
import etalon.sports.installed.module.bettingModule
import etalon.sports.installed.module.coreModule
import etalon.sports.installed.module.gsonModule
import etalon.sports.ru.ads.module.adsModule
import etalon.sports.ru.analytics.analyticsModule
import etalon.sports.ru.bans.feature.module.banModule
import etalon.sports.ru.chat.module.chatModule
import etalon.sports.ru.chat.module.getChatModule
import etalon.sports.ru.complaint.module.complaintModule
import etalon.sports.ru.content.module.bigDataModule
import etalon.sports.ru.content.module.module as viewModelModule
import etalon.sports.ru.content.module.userModule
import etalon.sports.ru.user.module.preferenceModule
import etalon.sports.ru.module.appModule
import etalon.sports.ru.module.privacyModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.androidx.workmanager.koin.workManagerFactory

class KoinInitializer : Initializer<KoinApplication> {
    override fun create(context: Context): KoinApplication {
        // startKoin creates the single global Koin context; a second start in the same process
        // throws instead of adding modules.
        return startKoin {
            // Use Koin Android Logger
            androidLogger(Level.NONE)
            // Reference Android context
            androidContext(context)
            // Lets WorkManager create workers through Koin so they can receive injected
            // dependencies.
            workManagerFactory()
            // Load modules
            modules(
                listOf(
                    analyticsModule,
                    appModule,
                    privacyModule,
                    etalon.sports.ru.routing.routingModule,
                    gsonModule,
                    banModule,
                    chatModule,
                    getChatModule(),
                    viewModelModule,
                    coreModule,
                    etalon.sports.ru.match.module.module,
                    etalon.sports.ru.match.module.matchDataModule,
                    bettingModule,
                    etalon.sports.ru.betting.module.bettingModule,
                    bigDataModule,
                    userModule,
                    preferenceModule,
                    adsModule,
                    complaintModule,
                )
            )
        }
    }

    /**
     * No prerequisites are declared, so App Startup does not order this against the other
     * initializers.
     */
    override fun dependencies() = emptyList<Class<Initializer<*>>>()

}
