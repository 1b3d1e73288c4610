/*
 * Koin module for blog posts: one shared BlogsRepository built from the API, article DAO, Gson, a
 * Date and Preferences, and a BlogPostViewModel fed by that repository and two mappers.
 */
package etalon.sports.ru.blogs.module

import com.google.gson.Gson
import etalon.sports.ru.api.Api
import etalon.sports.ru.blogs.BlogPostViewModel
import etalon.sports.ru.blogs.BlogsRepository
import etalon.sports.ru.content.db.ArticleDao
import etalon.sports.ru.preference.Preferences
import java.util.Date
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import app.article.mapping.OptionMapper
import app.article.mapping.ExtendedArticleMapper

private val module: Module = module(override = true) {
    // Declared as single, so every consumer, including each BlogPostViewModel, shares one
    // repository instance.
    single<BlogsRepository> {
        BlogsRepository(
            get<Api>(),
            get<ArticleDao>(),
            get<Gson>(),
            get<Date>(),
            get<Preferences>()
        )
    }
    // Under viewModel, Koin ties the instance to the owner's ViewModel scope, so it survives
    // configuration changes.
    viewModel<BlogPostViewModel> { BlogPostViewModel(get<BlogsRepository>(), get<ExtendedArticleMapper>(), get<OptionMapper>()) }
}

fun getModule(): Module = module
