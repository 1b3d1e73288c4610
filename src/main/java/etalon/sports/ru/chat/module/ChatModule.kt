/*
 * Declares a Koin module that wires the chat feature: mappers, repositories and interactors live
 * once per container, while presenters are built anew for each request. Each presenter takes its
 * view as a runtime parameter, so callers must pass it through parametersOf when injecting. Every
 * other dependency comes from get(), which resolves by the constructor parameter's type.
 * Repositories feed the interactors, and the interactors feed the presenters.
 */
package etalon.sports.ru.chat.module

import etalon.sports.ru.chat.data.ChatRepository
import etalon.sports.ru.chat.data.ChatRoomRepository
import etalon.sports.ru.chat.domain.interactor.ChatInteractor
import etalon.sports.ru.chat.domain.interactor.ChatInteractorImpl
import etalon.sports.ru.chat.domain.interactor.ChatRoomInteractor
import etalon.sports.ru.chat.domain.interactor.ChatRoomMessageInteractor
import etalon.sports.ru.chat.presentation.screen.chat.ChatPresenter
import etalon.sports.ru.chat.presentation.screen.chat.ChatPresenterContract
import etalon.sports.ru.chat.presentation.screen.chat.ChatView
import etalon.sports.ru.chat.presentation.screen.chat.PrivacyPresenter
import etalon.sports.ru.chat.presentation.screen.create_room.CreateRoomPresenter
import etalon.sports.ru.chat.presentation.screen.create_room.CreateRoomView
import etalon.sports.ru.chat.presentation.screen.rooms.ChatRoomsPresenter
import etalon.sports.ru.chat.presentation.screen.rooms.ChatRoomsView
import etalon.sports.ru.privacy.PrivacyView
import app.chat.presenter.ChatObserverPresenter
import app.chat.presenter.ChatView as ChatObserverView
import org.koin.dsl.module
import app.chat.mapper.ChatListMapper
import app.chat.mapper.ChatMapper
import app.chat.mapper.MemberMapper
import app.chat.mapper.ParentChatMapper
import app.chat.mapper.UserFragmentMapper
import mapper.ChatRoomEntityMapper
import mapper.ChatRoomListEntityMapper

/**
 * Nothing here builds an object. Each block runs only when its type is first requested after the
 * module is loaded, so the order of declarations here does not matter.
 */
val chatModule = module {
    // The mappers between the server's fragments, the Room entities and the screens' models.
    single { MemberMapper(get()) }
    // The two get() calls resolve its two constructor parameters by their types, so each type
    // needs exactly one definition in the loaded modules.
    single { UserFragmentMapper(get(), get()) }
    // Being a single, this one instance is shared by ChatRepository and ChatRoomRepository below.
    single { ChatRoomEntityMapper(get()) }
    single { ChatRoomListEntityMapper(get()) }
    single { ParentChatMapper(get()) }
    single { ChatMapper(get(), get()) }
    single { ChatListMapper(get()) }
    // ChatRepository
    single {
        // A single, so every presenter and interactor that asks for this type shares one instance
        // with the same socket and socketManager.
        ChatRepository(
                socket = get(),
                socketManager = get(),
                dao = get(),
                gson = get(),
                apollo = get(),
                chatEntityDataMapper = get(),
                chatRoomEntityMapper = get()
        )
    }

    // ChatObserverPresenter
    factory { (view: ChatObserverView) ->
        ChatObserverPresenter(
                chatRepository = get(),
                view = view
        )
    }

    // ChatInteractor
    factory {
        // The cast registers this definition under ChatInteractor, so a request for
        // ChatInteractorImpl itself would find nothing. Being a factory, each request gets a new
        // interactor.
        etalon.sports.ru.chat.domain.interactor.ChatInteractorImpl(
                repository = get(),
                chatMapper = get(),
                chatRoomMapper = get(),
                adsInteractor = get()
        ) as ChatInteractor
    }

    // ChatPresenter
    factory { (view: etalon.sports.ru.chat.presentation.screen.chat.ChatView) ->
        etalon.sports.ru.chat.presentation.screen.chat.ChatPresenter(
                interactor = get(),
                view = view,
                roomInteractor = get()
        ) as etalon.sports.ru.chat.presentation.screen.chat.ChatPresenterContract
    }

    // PrivacyPresenter
    factory { (view: PrivacyView) ->
        PrivacyPresenter(
                privacyAndTermsInteractor = get(),
                view = view
        )
    }

    // ChatRoomRepository
    single {
        // Shares the same dao and chatRoomEntityMapper singles that ChatRepository receives.
        ChatRoomRepository(
                dao = get(),
                apolloClient = get(),
                chatRoomListEntityMapper = get(),
                chatRoomEntityMapper = get()
        )
    }

    // ChatRoomInteractor
    single {
        // Unlike ChatInteractor, this is a single, so every ChatRoomsPresenter built by the
        // factory below receives the same interactor.
        ChatRoomInteractor(
                chatRoomRepository = get(),
                chatRoomMapper = get(),
                mainPreferences = get()
        )
    }

    // ChatRoomsPresenter
    factory { (view: ChatRoomsView) ->
        ChatRoomsPresenter(
                interactor = get(),
                view = view
        )
    }

    // ChatRoomMessageInteractor
    single {
        // The only definition here that takes both repositories.
        ChatRoomMessageInteractor(
                chatRoomRepository = get(),
                chatRepository = get(),
                chatRoomMapper = get(),
                chatMapper = get()
        )
    }

    // CreateRoomPresenter
    factory { (view: CreateRoomView) ->
        CreateRoomPresenter(
                interactor = get(),
                view = view
        )
    }
}
