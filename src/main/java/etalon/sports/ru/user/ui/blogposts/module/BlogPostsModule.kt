/*
 * Registers Koin factories, so each request builds a new blog-post presenter, list loader or
 * repository; the caller supplies the presenter's user id and view as parameters.
 */
package etalon.sports.ru.user.ui.blogposts.module

import etalon.sports.ru.blogs.BlogPostListLoader
import etalon.sports.ru.blogs.BlogsRepository
import etalon.sports.ru.user.ui.blogposts.BlogPostsView
import etalon.sports.ru.user.ui.blogposts.UserBlogPostsPresenter
import org.koin.dsl.module

val blogPostsModule = module(override = true) {
    factory { (userId: String, view: BlogPostsView) ->
        UserBlogPostsPresenter(
            userId, get(),
            get(), view
        )
    }

    factory {
        BlogPostListLoader(get(), get())
    }

    factory {
        BlogsRepository(get(), get(), get(), get(), get())
    }
}
