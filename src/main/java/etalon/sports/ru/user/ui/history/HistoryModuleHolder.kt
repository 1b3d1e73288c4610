/*
 * Registers the history screen's Koin graph: the presenter, interactor and repository are built
 * anew on each lookup, while both mappers are shared singletons. Requests flow from the presenter
 * to the interactor, then to the repository and the Apollo client.
 */
package etalon.sports.ru.user.ui.history

import history.interactor.HistoryInteractor
import history.model.HistoryEntityMapper
import history.model.HistoryModelDataEntity
import history.repository.HistoryRepository
import org.koin.dsl.module

val historyModule = module(override = true) {
    // The caller must pass the view and the user id as injection parameters, in this order.
    factory { (view: HistoryView, userId: String) ->
        HistoryPresenter(
            view = view,
            userId = userId,
            interactor = get()
        )
    }
    single {
        HistoryEntityMapper(
            commentMapper = get(),
            userFragmentMapper = get()
        )
    }
    single {
        HistoryModelDataEntity(
            commentMapper = get(),
            chatMapper = get()
        )
    }
    factory {
        HistoryInteractor(
            repository = get(),
            historyModelDataEntity = get()
        )
    }
    factory {
        HistoryRepository(
            apolloClient = get(),
            historyEntityMapper = get()
        )
    }
}
