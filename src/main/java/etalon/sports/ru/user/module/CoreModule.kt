/*
 * Koin module that registers the user mapper singletons, letting these definitions override
 * same-typed ones from other modules.
 */
package etalon.sports.ru.user.module

import app.mapper.user.UserAuthorizedEntityDataMapper
import app.mapper.user.UserAuthorizedModelMapper
import app.mapper.user.UserEntityDataMapper
import app.mapper.user.UserModelDataMapper
import org.koin.dsl.module

/**
 * Отвечает за вспомогательные для слоев обьекты
 */
val coreModule = module(override = true) {

    //Data mapper
    single { UserModelDataMapper() }

    single {
        // get() resolves the constructor argument by type from the Koin graph.
        UserAuthorizedModelMapper(
            get()
        )
    }

    single { UserEntityDataMapper() }

    single {
        UserAuthorizedEntityDataMapper(
            get()
        )
    }
}
