/*
 * Koin module that builds a new CreateBlogPostPresenter on each request, using the shared Gson and
 * PrivacyState plus a BlogPostCreateView the caller must pass as a parameter.
 */
package etalon.sports.ru.blogs.create.module

import com.google.gson.Gson
import etalon.sports.ru.blogs.create.BlogPostCreateView
import etalon.sports.ru.blogs.create.CreateBlogPostPresenter
import etalon.sports.ru.privacy.PrivacyState
import org.koin.core.module.Module
import org.koin.dsl.module

private val module: Module = module(override = true) {
    factory<CreateBlogPostPresenter> {
        (view: BlogPostCreateView) ->
        CreateBlogPostPresenter(get<Gson>(), get<PrivacyState>(), view)
    }
}

fun getModule(): Module = module
