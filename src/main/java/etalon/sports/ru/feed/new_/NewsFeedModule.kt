/*
 * Wires the feed screens into a Koin container. For each feed section, a presenter factory takes
 * the screen view as a parameter and pulls in a list interactor. That interactor pulls in a mapped
 * feed source, which wraps a raw entity repository. Every link in a chain is looked up with the
 * same section qualifier, which keeps the five chains apart even though they share interface
 * types. Unqualified get() calls resolve collaborators declared in other loaded modules, and each
 * chain is built lazily, from the top down, when its presenter is first requested.
 */
package etalon.sports.ru.feed.new_

import app.content.model.BlogEntity
import app.content.model.NewsEntity
import etalon.sports.ru.feed.new_.ui.FeedContainerPresenter as CommentsFeedPresenter
import etalon.sports.ru.feed.new_.ui.FeedView2 as CommentsPresenter
import etalon.sports.ru.feed.new_.ui.FeedPresenter
import etalon.sports.ru.feed.new_.ui.FeedView3 as FeedScreenView
import etalon.sports.ru.feed.new_.ui.FeedView
import etalon.sports.ru.feed.new_.ui.NewsFeedView
import app.content.model2.BlogModel
import app.content.model2.NewsItem
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import etalon.sports.ru.feed.new_.FeedSection as FeedType
import etalon.sports.ru.feed.new_.NewsFeedRepositoryByDate as CoreNewsFeedRepository

/**
 * override = true lets these definitions replace earlier ones with the same type and qualifier
 * instead of failing when the module is loaded.
 */
val module: Module = module(override = true) {

    // Resolving this needs exactly one parameter, a FeedView, passed through parametersOf. If the
    // parameter is missing or has the wrong type, resolution fails.
    factory<CommentsPresenter> { (view: FeedView) ->
        CommentsFeedPresenter(
                feedContainerScreenInteractor = get(),
                view = view
        )
    }

    // This has no qualifier and is a single, so every unqualified lookup of CommentsRepository in
    // the container gets the same MatchFeedInteractor.
    single<CommentsRepository> {
        MatchFeedInteractor(
                matchInteractor = get(),
                appSettingsRepository = get(),
                personalizedFeedInteractor = get(),
                adsInteractor = get(),
                router = get()
        )
    }

    // News
    factory<NewsFeedView>(named(FeedType.NEWS)) { (view: FeedScreenView) ->
        FeedPresenter(
                view = view,
                feedScreenInteractor = get<ObjectListRepository<NewsItem>>(named(FeedType.NEWS))
        )
    }

    // This is a factory, so each presenter gets its own FeedListPresenter. The FeedSource below is
    // a single, so all of those presenters share it within the container.
    factory<ObjectListRepository<NewsItem>>(named(FeedType.NEWS)) {
        FeedListPresenter(
                bettingInteractor = get(),
                rateAppInteractor = get(),
                feedInteractor = get<FeedSource<NewsItem>>(named(FeedType.NEWS)),
                userInteractor = get(),
                rateInteractor = get(),
                appSettingsRepository = get(),
                router = get()
        )
    }

    // NEWS, WORLD_FOOTBALL and MAIN_NEWS all build NewsFeedRepositoryImpl with the same mappers.
    // They differ only in the FeedRepository that each section's qualifier selects.
    single<FeedSource<NewsItem>>(named(FeedType.NEWS)) {
        NewsFeedRepositoryImpl(
                feedRepository = get<FeedRepository<NewsEntity>>(named(FeedType.NEWS)),
                newsMapper = get(),
                pollOptionMapper = get()
        )
    }

    // For NEWS the raw entities come from NewsFeedRepositoryAdapter. If this qualifier changes
    // without the matching lookup in the source above, that lookup is left with nothing to
    // resolve.
    single<FeedRepository<NewsEntity>>(named(FeedType.NEWS)) {
        NewsFeedRepositoryAdapter(
                newsRepository = get()
        )
    }

    // World football
    factory<NewsFeedView>(named(FeedType.WORLD_FOOTBALL)) { (view: FeedScreenView) ->
        FeedPresenter(
                view = view,
                feedScreenInteractor = get<ObjectListRepository<NewsItem>>(named(FeedType.WORLD_FOOTBALL))
        )
    }

    // This repeats the NEWS wiring under the WORLD_FOOTBALL qualifier. Every get here must use
    // that same qualifier, or the chain would borrow another section's instances.
    factory<ObjectListRepository<NewsItem>>(named(FeedType.WORLD_FOOTBALL)) {
        FeedListPresenter(
                bettingInteractor = get(),
                rateAppInteractor = get(),
                feedInteractor = get<FeedSource<NewsItem>>(named(FeedType.WORLD_FOOTBALL)),
                userInteractor = get(),
                rateInteractor = get(),
                appSettingsRepository = get(),
                router = get()
        )
    }

    single<FeedSource<NewsItem>>(named(FeedType.WORLD_FOOTBALL)) {
        NewsFeedRepositoryImpl(
                feedRepository = get<FeedRepository<NewsEntity>>(named(FeedType.WORLD_FOOTBALL)),
                newsMapper = get(),
                pollOptionMapper = get()
        )
    }

    // WORLD_FOOTBALL reads its entities through NewsFeedRepositoryByDate, which is imported under
    // the alias CoreNewsFeedRepository.
    single<FeedRepository<NewsEntity>>(named(FeedType.WORLD_FOOTBALL)) {
        CoreNewsFeedRepository(
                newsRepository = get()
        )
    }

    // Main news
    factory<NewsFeedView>(named(FeedType.MAIN_NEWS)) { (view: FeedScreenView) ->
        FeedPresenter(
                view = view,
                feedScreenInteractor = get<ObjectListRepository<NewsItem>>(named(FeedType.MAIN_NEWS))
        )
    }

    factory<ObjectListRepository<NewsItem>>(named(FeedType.MAIN_NEWS)) {
        FeedListPresenter(
                bettingInteractor = get(),
                rateAppInteractor = get(),
                feedInteractor = get<FeedSource<NewsItem>>(named(FeedType.MAIN_NEWS)),
                userInteractor = get(),
                rateInteractor = get(),
                appSettingsRepository = get(),
                router = get()
        )
    }

    single<FeedSource<NewsItem>>(named(FeedType.MAIN_NEWS)) {
        NewsFeedRepositoryImpl(
                feedRepository = get<FeedRepository<NewsEntity>>(named(FeedType.MAIN_NEWS)),
                newsMapper = get(),
                pollOptionMapper = get()
        )
    }

    // MAIN_NEWS reads its entities through NewsFeedSource.
    single<FeedRepository<NewsEntity>>(named(FeedType.MAIN_NEWS)) {
        NewsFeedSource(
                newsRepository = get()
        )
    }

    // Blogs
    factory<NewsFeedView>(named(FeedType.BLOGS)) { (view: FeedScreenView) ->
        FeedPresenter(
                view = view,
                feedScreenInteractor = get<ObjectListRepository<BlogModel>>(named(FeedType.BLOGS))
        )
    }

    // Koin keys definitions by class without generic arguments, so ObjectListRepository<BlogModel>
    // and ObjectListRepository<NewsItem> differ only by qualifier. That makes the BLOGS qualifier
    // essential here.
    factory<ObjectListRepository<BlogModel>>(named(FeedType.BLOGS)) {
        FeedListPresenter(
                bettingInteractor = get(),
                rateAppInteractor = get(),
                feedInteractor = get<FeedSource<BlogModel>>(named(FeedType.BLOGS)),
                userInteractor = get(),
                rateInteractor = get(),
                appSettingsRepository = get(),
                router = get()
        )
    }

    // Unlike the news sources, the blog source takes only a post mapper and no poll option mapper.
    single<FeedSource<BlogModel>>(named(FeedType.BLOGS)) {
        BlogPostFeedRepositoryImpl(
                feedRepository = get<FeedRepository<BlogEntity>>(named(FeedType.BLOGS)),
                blogPostMapper = get()
        )
    }

    single<FeedRepository<BlogEntity>>(named(FeedType.BLOGS)) {
        BlogsFeedSource(
                blogsRepository = get()
        )
    }

    // Tagged news
    factory<NewsFeedView>(named(FeedType.TAGS)) { (view: FeedScreenView, tagId: String) ->
        FeedPresenter(
                view = view,
                feedScreenInteractor = get<ObjectListRepository<NewsItem>>(named(FeedType.TAGS)),
                tagId = tagId
        )
    }

    // The tagged presenter is resolved with two parameters, the view and then tagId, in that
    // order. It is the only presenter in this module that receives a tagId.
    factory<ObjectListRepository<NewsItem>>(named(FeedType.TAGS)) {
        FeedListPresenter(
                bettingInteractor = get(),
                rateAppInteractor = get(),
                feedInteractor = get<FeedSource<NewsItem>>(named(FeedType.TAGS)),
                userInteractor = get(),
                rateInteractor = get(),
                appSettingsRepository = get(),
                router = get()
        )
    }

    // Unlike the other sections, the tagged source and its repository are factories. Each tagged
    // presenter therefore builds a fresh chain instead of sharing one across different tags.
    factory<FeedSource<NewsItem>>(named(FeedType.TAGS)) {
        TaggedNewsFeedRepositoryImpl(
                feedRepository = get<FeedRepository<NewsEntity>>(named(FeedType.TAGS)),
                newsMapper = get(),
                pollOptionMapper = get()
        )
    }

    // This is backed by NewsFeedRepositoryTagged, and a new instance is created on every lookup.
    factory<FeedRepository<NewsEntity>>(named(FeedType.TAGS)) {
        NewsFeedRepositoryTagged(
                newsRepository = get()
        )
    }
}
