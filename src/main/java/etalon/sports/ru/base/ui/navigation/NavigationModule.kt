package etalon.sports.ru.base.ui.navigation

import org.koin.dsl.module

/** Модуль: роутинг (comment/chat), реактивная проверка threadType из RemoteConfig. */
val navigationModule = module(override = true) {
    single { ChatTypeRepository() }
    single { ChatTypeInteractor(get()) }
    // A new presenter for each request; the caller must pass the view as the parameter.
    factory { (view: ChatNavigationView) ->
        NavigationPresenter(interactor = get(), view = view)
    }
}
