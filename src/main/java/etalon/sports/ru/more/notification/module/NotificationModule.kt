/*
 * Declares a Koin module that wires the notification feature. The repository, interactor, mappers,
 * device info and int-preference factory are singletons. The presenter is created fresh on each
 * request, bound to the dialog view the caller passes in. override = true lets these definitions
 * replace same-typed ones from other loaded modules.
 */
package etalon.sports.ru.more.notification.module

import android.content.Context
import etalon.sports.ru.more.notification.DeviceInfo
import etalon.sports.ru.more.notification.NotificationDialogView
import etalon.sports.ru.more.notification.NotificationInteractor
import etalon.sports.ru.more.notification.NotificationInteractorImpl
import etalon.sports.ru.more.notification.NotificationPresenter
import etalon.sports.ru.more.notification.NotificationRepository
import etalon.sports.ru.more.notification.NotificationRepositoryImpl
import etalon.sports.ru.more.notification.NotificationView
import etalon.sports.ru.more.notification.preference.IntPreferenceFactory
import etalon.sports.ru.more.notification.preference.SharedIntPreferenceFactory
import app.notification2.NotificationItemMapper
import app.notification2.NotificationLocalMapper
import app.notification2.NotificationPayloadMapper
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val notificationModule = module(override = true) {
    single<NotificationRepository> {
        // The repository gets the application context rather than an activity context; its other
        // dependencies are looked up in the container.
        val applicationContext = androidContext()
        NotificationRepositoryImpl(
            applicationContext = applicationContext,
            gson = get(),
            apolloClient = get(),
            notificationEntityMapper = get(),
            notificationModelMapper = get(),
            notificationPreferences = get(),
            notification = get(),
            mainPreferences = get()
        )
    }

    single {
        DeviceInfo(get())
    }

    single {
        NotificationLocalMapper()
    }

    // The payload mapper is declared below. This still works because Koin resolves get() when the
    // instance is created, not when the module is declared.
    single {
        NotificationItemMapper(payloadMapper = get())
    }

    single {
        NotificationPayloadMapper()
    }

    // The interactor is handed the single shared repository instance.
    single<NotificationInteractor> {
        NotificationInteractorImpl(
            notificationRepository = get()
        )
    }

    // the view is passed in as the first definition parameter
    factory<NotificationView> { (view: NotificationDialogView) ->
        NotificationPresenter(
            interactor = get(),
            view = view
        )
    }

    single<IntPreferenceFactory> {
        // Resolves the Context from the container and uses it to build the
        // shared-preferences-backed factory.
        SharedIntPreferenceFactory(get<Context>())
    }
}
