/*
 * Koin module for the dev menu: one shared repository, with a new interactor and presenter built
 * on each lookup.
 */
package etalon.sports.ru.devmode

import org.koin.core.module.Module
import org.koin.dsl.module

object DevMenuModule {

    private val DEV_MENU_MODULE = module(override = true) {
        single {
            DevMenuRepository()
        }

        // The view must be supplied as a parameter at injection time.
        factory { (view: DevMenuView) ->
            DevMenuPresenter(
                    get<DevMenuInteractor>(),
                    view
            )
        }

        factory<DevMenuInteractor> {
            DevMenuInteractorImpl(
                get<DevMenuRepository>()
            )
        }
    }

    val devMenuModule: Module
        get() = DEV_MENU_MODULE
}
