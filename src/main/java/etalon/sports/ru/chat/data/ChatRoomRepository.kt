/*
 * Keeps chat rooms in sync between a local DAO and a GraphQL backend reached through Apollo with
 * RxJava 2. getChatRoomsMerged fetches both sources in parallel and writes remote rooms that
 * differ from local ones back to the DAO as a side step. The caller receives both lists exactly as
 * they were fetched. updateWatchedStatus and the private save helpers run detached on the io
 * scheduler and report failures instead of emitting them. The live subscription and room creation
 * each map a response's chatroom fragment to an entity and fail when any link on that path is
 * null.
 */
package etalon.sports.ru.chat.data

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxMutate
import com.apollographql.apollo.rx2.rxQuery
import com.apollographql.apollo.rx2.rxSubscribe
import chatdata.ChatRoomEntity
import etalon.sports.ru.ChatroomsQuery
import etalon.sports.ru.ChatroomsSubscription
import etalon.sports.ru.CreateChatroomMutation
import etalon.sports.ru.chat.data.db.ChatDao
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.extension.reportError
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import mapper.ChatRoomEntityMapper
import mapper.ChatRoomListEntityMapper

class ChatRoomRepository(

    private val dao: ChatDao,

    private val apolloClient: ApolloClient,

    private val chatRoomListEntityMapper:
        ChatRoomListEntityMapper,

    private val chatRoomEntityMapper:
        ChatRoomEntityMapper
) {

    fun getChatRoomsMerged():
            Single<Pair<List<ChatRoomEntity>, List<ChatRoomEntity>>> {

        // Both sources subscribe on io so they load concurrently; zip waits for one result from
        // each and fails if either fails, in which case no merge or write happens.
        return Single.zip(
            getLocalChatRooms()
                .subscribeOn(
                    io.reactivex
                        .schedulers
                        .Schedulers.io()
                ),
            getRemoteChatRooms()
                .subscribeOn(
                    io.reactivex
                        .schedulers
                        .Schedulers.io()
                ),
            BiFunction<List<ChatRoomEntity>, List<ChatRoomEntity>, Pair<List<ChatRoomEntity>, List<ChatRoomEntity>>> { local, remote ->

                mergeChatRoomLists(
                    localList = local,
                    remoteList = remote
                )
            }
        )
    }


    /**
     * A remote item counts as updated when no local item shares its id or the local one with that
     * id is not equal to it. For example, with local [r1 titled x] and remote [r1 titled y, r2],
     * both remote items are written; with remote [r1 titled x], nothing is.
     */
    private fun mergeChatRoomLists(
        localList: List<ChatRoomEntity>,
        remoteList: List<ChatRoomEntity>
    ): Pair<List<ChatRoomEntity>, List<ChatRoomEntity>> {

        // Находим новые или изменённые
        val updatedItems = remoteList.filter { remote ->
            val existing = localList.firstOrNull {
                remote.id == it.id
            }
            existing != remote
        }

        // Сохраняем обновления в фоновом потоке
        insertChatRoomListAsync(updatedItems)

        // The write is started but not awaited, so the database may still be updating when the
        // caller gets the lists.
        return localList to remoteList
    }

    /**
     * Failures go to reportError rather than to the merged Single.
     */
    private fun insertChatRoomListAsync(
        list: List<ChatRoomEntity>
    ): Disposable {

        return io.reactivex.Completable.fromCallable {
            dao.insertChatRooms(
                list
            )
        }
            .subscribeOn(
                io.reactivex
                    .schedulers
                    .Schedulers.io()
            )
            .observeOn(
                io.reactivex
                    .schedulers
                    .Schedulers.io()
            )
            .subscribe(
                {
                    // Успешно вставлено
                },
                { throwable ->
                    throwable.reportError()
                }
            )
    }


    /**
     * Получение локальных чатов
     */

    private fun getLocalChatRooms():
            Single<List<ChatRoomEntity>> {

        return dao.getChatRooms()
    }


    /**
     * Получение remote данных
     */

    private fun getRemoteChatRooms():
            Single<List<ChatRoomEntity>> {

        // singleOrError needs the query to emit exactly one response and fails on zero or several.
        // handleGraphQlErrors runs before mapping, so an exception it throws fails the Single.
        return apolloClient
            .rxQuery(
                ChatroomsQuery()
            )
            .singleOrError()
            .doOnSuccess { response ->
                response.handleGraphQlErrors()
            }
            .map { response ->
                mapChatRooms(
                    response
                )
            }
    }


    private fun mapChatRooms(
        response: Response<
            ChatroomsQuery.Data>
    ): List<ChatRoomEntity> {

        // Null data or a null chatrooms field yields an empty list rather than an error.
        val rooms = response
            .data
            ?.chatrooms ?: emptyList()

        return chatRoomListEntityMapper
            .map(
                rooms
            )
    }

    /**
     * Изменение статуса чата
     */

    fun updateWatchedStatus(
        chatId: String,
        newStatus: Boolean
    ): Disposable {

        // The status is stored inverted: newStatus true sets hasNewMessage to false. The entity is
        // mutated in place and saved through a nested subscription, so the returned Disposable
        // covers only the read.
        return dao.getChatRoom(chatId)
            .doOnSuccess { entity ->

                entity.hasNewMessage = newStatus.not()

                saveChatRoom2(entity)

            }
            .subscribeOn(
                io.reactivex
                    .schedulers
                    .Schedulers.io()
            )
            .observeOn(
                io.reactivex
                    .schedulers
                    .Schedulers.io()
            )
            .subscribe(
                { Unit },
                { throwable ->
                    throwable.reportError()
                }
            )
    }

    private fun saveChatRoom2(
        entity: ChatRoomEntity
    ): Disposable {

        // fromCallable defers the blocking DAO insert until subscription on io; errors are
        // reported, not propagated.
        return io.reactivex.Completable.fromCallable {

            dao.insertChatRoom(entity)

        }
            .subscribeOn(
                io.reactivex
                    .schedulers
                    .Schedulers.io()
            )
            .observeOn(
                io.reactivex
                    .schedulers
                    .Schedulers.io()
            )
            .subscribe(
                { },
                { throwable ->
                    throwable.reportError()
                }
            )
    }


    /**
     * Подписка на изменения
     */

    fun subscribeChatRooms():
            Flowable<ChatRoomEntity> {

        return apolloClient
            .rxSubscribe(
                ChatroomsSubscription()
            )
            .flatMap { response ->
                response.handleGraphQlErrors()
                // Each subscription event yields one entity, and a null anywhere in the chain
                // emits an error that terminates the whole Flowable.
                response
                    .data
                    ?.chat
                    ?.room
                    ?.fragments
                    ?.chatroomFragment
                    ?.let {
                        Flowable.just(
                            chatRoomEntityMapper.mapNotNull(it)
                        )
                    } ?: Flowable.error<ChatRoomEntity>(
                    NullPointerException(
                        "subscribeChatRooms"
                    )
                )
            }
    }


    /**
     * Создание комнаты
     */

    fun createChatRoom(
        title: String
    ): Single<ChatRoomEntity> {

        return apolloClient
            .rxMutate(
                CreateChatroomMutation(
                    title
                )
            )
            .flatMap { response ->
                response.handleGraphQlErrors()
                // A missing chatroom fragment or a null from mapNotNull fails the Single with an
                // error labelled createChatRoom.
                response
                    .data?.chatroomMutations?.createChat?.chatroom?.fragments?.chatroomFragment?.let {
                        chatRoomEntityMapper.mapNotNull(
                            it
                        )
                    }?.let { Single.just(it) }
                    ?: Single.error<ChatRoomEntity>(NullPointerException("createChatRoom"))
            }
    }

}
