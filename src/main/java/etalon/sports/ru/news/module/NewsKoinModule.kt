/*
 * Koin module that registers the news repositories and the two news view models. It uses override
 * = true, so these definitions may replace earlier ones of the same type.
 */
package etalon.sports.ru.news.module

import etalon.sports.ru.content.bigdata.BigDataRepository
import etalon.sports.ru.news.NewsRepository
import etalon.sports.ru.news.NewsTagViewModel
import etalon.sports.ru.news.NewsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val newsModule = module(override = true) {
    // A new NewsRepository is created on each injection, with all five arguments resolved from the
    // graph.
    factory {
        NewsRepository(
            get(),
            get(),
            get(),
            get(),
            get()
        )
    }
    // Unlike the repository above, a single BigDataRepository is shared across the app.
    single { BigDataRepository(get(), get()) }
    viewModel {
        NewsViewModel(
            get(),
            get(),
            get()
        )
    }
    viewModel {
        NewsTagViewModel(
            get(),
            get(),
            get()
        )
    }
}
