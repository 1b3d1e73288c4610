/*
 * Registers the comment feature's Koin definitions: a presenter built from caller-supplied
 * parameters, two comment repositories, and the mappers they depend on. Each get() is resolved by
 * type when an instance is created, so mappers are shared, while presenters and CommentRepository2
 * are rebuilt per injection. override = true lets these definitions replace earlier ones of the
 * same type.
 */
package etalon.sports.ru.comment.module

import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentPresenter
import etalon.sports.ru.comment.CommentPresenter2
import etalon.sports.ru.comment.CommentRepository
import etalon.sports.ru.comment.CommentRepository2
import etalon.sports.ru.comment.CommentServiceImpl
import etalon.sports.ru.comment.CommentView
import etalon.sports.ru.user.model.UserAuthorizedModel
import app.mapper3.ChildCommentEntityMapper
import app.mapper3.ChildCommentMapper
import app.mapper.user.UserModelDataMapper
import app.mapper3.CommentChildListEntityMapper
import app.mapper3.CommentEntityMapper
import app.mapper3.CommentListEntityMapper
import app.mapper3.CommentMapper
import app.mapper3.FragmentItemMapper
import app.mapper3.FragmentMapper
import org.koin.dsl.module

internal val CommentModule = module(override = true) {

    // A new presenter per request; callers must pass parametersOf with view, type, newsId and user
    // in this order, and the user may be null.
    factory<CommentPresenter> { (view: CommentView, type: ObjectType, newsId: String, userAuthorizedModel: UserAuthorizedModel?) ->
        CommentPresenter2(
            interactor = get(),
            view = view,
            objectType = type,
            newsId = newsId,
            userAuthorized = userAuthorizedModel
        )
    }

    // A single CommentServiceImpl is shared by every consumer of CommentRepository.
    single<CommentRepository> {
        CommentServiceImpl(
            repository = get(),
            parentMapper = get(),
            childCommentMapper = get(),
            commentMapper = get(),
            adsInteractor = get()
        )
    }
    // Unlike the service above, a new CommentRepository2 is built for each injection.
    factory<CommentRepository2> {
        CommentRepository2(
            dao = get(),
            apollo = get(),
            commentListEntityMapper = get(),
            commentEntityMapper = get(),
            commentChildListEntityMapper = get(),
            childCommentEntityMapper = get(),
            editedCommentChatDataMapper = get()
        )
    }

    single {
        CommentMapper(
            childMap = get(),
            profileMapper = get()
        )
    }
    single {
        CommentListEntityMapper(
            commentEntityMapper = get(),
            fragmentItemMapper = get()
        )
    }
    single {
        CommentEntityMapper(
            userEntityMapper = get(),
            commentChildEntityMapper = get()
        )
    }
    single {
        CommentChildListEntityMapper(
            childCommentEntityMapper = get(),
            fragmentItemMapper = get()
        )
    }
    single {
        ChildCommentEntityMapper(
            userEntityMapper = get()
        )
    }
    single {
        FragmentMapper(
            userEntityDataMapper = get()
        )
    }
    single {
        FragmentItemMapper()
    }
    // Gets the UserModelDataMapper singleton declared below; Koin resolves it when this mapper is
    // first created, so declaration order does not matter.
    single {
        ChildCommentMapper(
            get<UserModelDataMapper>()
        )
    }
    single {
        UserModelDataMapper()
    }


}
