/*
 * Registers the betting repository, cache and mappers as Koin singletons, each resolving its
 * constructor arguments from the graph with get(); the BettingModule object exposes the same
 * module instance.
 */
package etalon.sports.ru.betting.module

import bettingdomain.BettingCache
import bettingdomain.BettingRepository
import app.mapping.BookmakerItemMapper
import bettingdomain.BookmakersMapper
import app.mapping.ResultViewMapper as MatchItemMapper
import bettingdomain.MatchesMapper
import bettingdomain.OddsItemMapper
import org.koin.dsl.module

/**
 * With override set, these definitions may replace earlier ones of the same type.
 */
val bettingModule = module(override = true) {
    single { BettingRepository(get(), get()) }
    single { BettingCache() }
    single { MatchesMapper(get()) }
    single { MatchItemMapper() }
    single { BookmakersMapper(get()) }
    single { OddsItemMapper() }
    single { BookmakerItemMapper(get()) }
}

/** The feed screens' handle on [bettingModule]. */
object BettingModule {
    /**
     * Without the JvmName, this getter would compile to getModule() and clash with the function
     * below.
     */
    @get:JvmName("module") val module get() = bettingModule
    fun getModule() = bettingModule
}
