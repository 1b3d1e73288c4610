package etalon.sports.installed.appstartup

import android.content.Context
import androidx.startup.Initializer
import etalon.sports.installed.module.BettingModule
import etalon.sports.installed.module.CoreModule
import etalon.sports.installed.module.GsonModule
import etalon.sports.ru.ads.module.getAdsModule
import etalon.sports.ru.analytics.getAnalyticsModule
import etalon.sports.ru.bans.feature.module.BanModule
import etalon.sports.ru.chat.module.ChatKoinModule
import etalon.sports.ru.chat.module.ChatModule
import etalon.sports.ru.chat.module.ChatModule2
import etalon.sports.ru.complaint.module.getComplaintModule
import etalon.sports.ru.content.module.BigDataModule
import etalon.sports.ru.content.module.UserModule
import etalon.sports.ru.content.module.viewModelModule
import etalon.sports.ru.module.AppModule
import etalon.sports.ru.module.PrivacyModule
import etalon.sports.ru.routing.RoutingModule
import etalon.sports.ru.user.module.PreferenceModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

/**
 * Starts the global Koin container; startKoin throws if one is already running, so this must run
 * once per process.
 */
class KoinInitializer : Initializer<KoinApplication> {
    override fun create(context: Context): KoinApplication {
        return startKoin {
            // Use Koin Android Logger
            androidLogger(Level.NONE)
            // Reference Android context
            androidContext(context)
            // The context is registered before modules so definitions calling androidContext() can
            // resolve it.
            wa.a_2.b(this)
            // Load modules
            modules(
                listOf(
                    getAnalyticsModule(),
                    AppModule.getModule(),
                    PrivacyModule.getModule(),
                    RoutingModule.getRoutingModule(),
                    GsonModule.getModule(),
                    BanModule.getModule(),
                    ChatModule.getAppModule(),
                    BettingModule.getModule(),
                    ChatKoinModule.getChatModule(),
                    viewModelModule,
                    CoreModule.getModule(),
                    BigDataModule.getModule(),
                    UserModule.getModule(),
                    PreferenceModule.getPreferenceModule(),
                    getAdsModule(),
                    ChatModule2.getChatModule(),
                    getComplaintModule(),
                )
            )
        }
    }

    /**
     * No dependencies are declared, so initializers that use Koin must list this class themselves.
     */
    override fun dependencies() = emptyList<Class<Initializer<*>>>()

}
