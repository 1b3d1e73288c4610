/*
 * Registers a Koin module of three singletons chained by dependency: the presenter gets the
 * interactor, the interactor gets the repository, and the repository gets an api and main
 * preferences.
 */
package etalon.sports.ru.content.module

import etalon.sports.ru.content.bigdata.BigDataInteractor
import etalon.sports.ru.content.bigdata.BigDataPresenter
import etalon.sports.ru.content.bigdata.BigDataRepository
import org.koin.core.module.Module
import org.koin.dsl.module

val bigDataModule = module { defineModule() }

private fun Module.defineModule() {
    single {
        BigDataRepository(
            api = get(),
            mainPreferences = get()
        )
    }

    single {
        BigDataInteractor(
            repository = get()
        )
    }

    single {
        BigDataPresenter(
            interactor = get()
        )
    }
}
