/*
 * Registers the rate mappers as Koin singletons, built once per container and shared; constructor
 * arguments written as get() are resolved from the graph by type.
 */
package etalon.sports.ru.rate.module

import app.rate.mapper.RateEntityMapper
import app.rate.mapper.RateMapper
import app.rate.mapper.RateObjectMapper
import app.rate.mapper.RateRatingMapper
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * override = true lets these definitions replace earlier ones of the same type.
 */
val rateModule: Module = module(override = true) {
    single { RateEntityMapper(get()) }
    single { RateRatingMapper() }
    single{
        RateMapper(
            get(),
            get()
        )
    }
    single { RateObjectMapper() }
}
