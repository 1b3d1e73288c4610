/*
 * Registers the old feed's Koin definitions. The presenter takes date, count and view as call-time
 * parameters and resolves every other collaborator from the container. The interactor and betting
 * classes are factories, so each lookup builds a new instance. The holder object hands out the
 * same module through a property and a function.
 */
package etalon.sports.ru.feed.module

import etalon.sports.ru.betting.BettingListRepository
import etalon.sports.ru.betting.BettingOffersSource
import etalon.sports.ru.betting.BettingOffersSourceImpl
import etalon.sports.ru.betting.BettingRepository
import etalon.sports.ru.feed.FeedInteractor
import etalon.sports.ru.feed.FeedPresenter
import etalon.sports.ru.feed.FeedView
import org.koin.dsl.module

private val feedModule = module(override = true) {

    // Parameters are destructured by position, so callers must pass them as date, count, view.
    factory { (
                   date: Long,
                   count: Int,
                   view: FeedView
    ) ->
        FeedPresenter(
                date = date,
                count = count,
                newsMapper = get(),
                blogPostMapper = get(),
                matchMapper = get(),
                feedInteractor = get(),
                bettingInteractor = get(),
                rateAppInteractor = get(),
                matchInteractor = get(),
                viewState = view,
                mainPreferences = get()
        )
    }

    factory {
        FeedInteractor(
            newsRepository = get(),
            blogsRepository = get(),
            matchRepository = get(),
            adsInteractor = get()
        )
    }

    factory<BettingRepository> {
        BettingListRepository(
                apollo = get(),
                bettingEntityMapper = get(),
                bookmakerMapper = get()
        )
    }
    factory<BettingOffersSource> {
        BettingOffersSourceImpl(
            repository = get()
        )
    }
}

/** The old feed's module as its callers name it (FeedModule.module, FeedModule.getModule()). */
object FeedModule {
    val module get() = feedModule

    /**
     * Without the rename, this function and the getter of module would both compile to getModule()
     * and clash.
     */
    @JvmName("moduleOf")
    fun getModule() = feedModule
}
