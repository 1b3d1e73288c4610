/*
 * Registers the country mapper singletons, overriding any same-typed definitions from other
 * modules.
 */
package etalon.sports.ru.user.module

import app.mapper.user.CountryDataMapper
import app.mapper.user.CountryModelDataMapper
import org.koin.dsl.module

val storageModule = module(override = true) {

    single { CountryDataMapper() }

    single { CountryModelDataMapper() }
}
