/*
 * Koin wiring for complaints: the repository and interactor are single shared instances, each
 * resolved through get().
 */
package etalon.sports.ru.complaint.module

import etalon.sports.ru.complaint.ComplaintInteractor
import etalon.sports.ru.complaint.ComplaintInteractorImpl
import etalon.sports.ru.complaint.ComplaintPresenter
import etalon.sports.ru.complaint.ComplaintRepository
import etalon.sports.ru.complaint.ComplaintRepositoryImpl
import etalon.sports.ru.complaint.ComplaintView
import etalon.sports.ru.complaint.ComplaintView2
import org.koin.dsl.bind
import org.koin.dsl.module

val complaintModule = module {
    single<ComplaintRepository> { ComplaintRepositoryImpl(get(), get()) }
    single<ComplaintInteractor> { ComplaintInteractorImpl(get()) }
    // A new presenter is built on each request and needs the ComplaintView2 passed as a parameter;
    // bind also makes it resolvable as ComplaintPresenter.
    factory<ComplaintView> { (view: ComplaintView2) ->
        ComplaintPresenter(get(), view)
    } bind ComplaintPresenter::class
}
