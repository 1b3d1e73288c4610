/*
 * Fetches, sends and streams chat messages and rooms by combining Apollo GraphQL queries,
 * mutations and subscriptions with a raw socket feed and a local DAO cache. Message lists loaded
 * from the server are written to the DAO, and a failed history load falls back to reading that
 * same DAO in the requested order. Socket text frames are parsed with Gson and kept only when they
 * are chat "data" frames, then their payload is parsed again into ChatSocketResponse.
 * subscribeToChat and unsubscribeFromChat decide which ids the socket manager serves. Each
 * subscription message is also written into the cached room in the background.
 */
package etalon.sports.ru.chat.data

import mapper.ChatRoomEntityMapper
import app.chat.mapper.UserFragmentMapper
import chatdata.ChatEntity
import chatdata.ChatRoomEntity
import etalon.sports.ru.chat.domain.model.MessageSort
import app.chat.model.UnknownEventPayload
import com.tinder.scarlet.WebSocket
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.rx2.Rx2Apollo
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.tinder.scarlet.Message
import etalon.sports.ru.ChatMessagesQuery
import etalon.sports.ru.ChatMiddleMessagesQuery
import etalon.sports.ru.ChatSubscription
import etalon.sports.ru.ChatroomQuery
import etalon.sports.ru.CreateChatMessageMutation
import etalon.sports.ru.DeleteChatMessageMutation
import etalon.sports.ru.EditChatMessageMutation
import etalon.sports.ru.ObjectType
import etalon.sports.ru.chat.data.api.ChatQueryBuilder
import etalon.sports.ru.chat.data.api.ChatSocketResponse
import etalon.sports.ru.chat.data.db.ChatDao
import etalon.sports.ru.extension.handleGraphQlErrors
import etalon.sports.ru.extension.logError
import etalon.sports.ru.socket.GQLSocketResponse
import etalon.sports.ru.socket.SocketApi
import etalon.sports.ru.socket.SocketSubscriptionManager
import etalon.sports.ru.socket.SubscriptionGraphQLBody
import etalon.sports.ru.type.ChatObjectClass
import etalon.sports.ru.type.ObjectClass
import etalon.sports.ru.type.ChatMessageSort
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers

class ChatRepository(
        private val socket: SocketApi,
        private val dao: ChatDao,
        private val gson: Gson,
        private val apollo: ApolloClient,
        private val chatEntityDataMapper: UserFragmentMapper,
        private val chatRoomEntityMapper: ChatRoomEntityMapper,
        private val socketManager: SocketSubscriptionManager
) {

    /**
     * Loads one page of a chat's history, with time as the page anchor and count as the page size.
     * The sort is converted by enum name, so MessageSort names must match ChatMessageSort raw
     * values.
     */
    fun getChatMessages(
            chatId: String, time: String?, needRemove: Boolean, sort: MessageSort, count: Int
    ): Single<List<ChatEntity>> {
        return apollo
                .query(ChatMessagesQuery(
                        chatId,
                        Input.optional(time),
                        Input.optional(count),
                        Input.optional(ChatMessageSort.fromRawValue(sort.name))
                ))
                .let { Rx2Apollo.from(it) }
                .singleOrError()
                .doOnSuccess {
                    // If this call throws, the Single fails and onErrorResumeNext below serves
                    // cached messages instead of the server result.
                    it.handleGraphQlErrors()
                }
                .map {
                    // Null data or a null list gives an empty list rather than an error, and null
                    // entries are dropped before mapping.
                    it.data
                            ?.chatMessages
                            ?.list
                            ?.filterNotNull()
                            ?.map { message -> chatEntityDataMapper.mapNotNull(message.fragments.chatMessageFragment) }
                            ?: emptyList()
                }
                .map {
                    // With needRemove, this chat's cached rows are cleared before the page is
                    // inserted, so an empty server page leaves the cache empty for this chat.
                    // Without it, older rows are left in place.
                    if (needRemove) {
                        dao.deleteChatMessages(chatId)
                    }
                    dao.insertChatMessages(it)
                    it
                }
                .onErrorResumeNext {
                    // Any upstream failure, including a DAO write error, switches to the cache. A
                    // null time reads from anchor 0.
                    getChatMessageByChatId(sort, chatId, time?.toLong())
                }
    }

    /**
     * Has no cache fallback, and the result is not stored.
     */
    fun getChatRoom(chatId: String): Single<ChatRoomEntity> {
        return apollo
                .query(ChatroomQuery(chatId))
                .let { Rx2Apollo.from(it) }
                .singleOrError()
                .doOnSuccess {
                    it.handleGraphQlErrors()
                }
                .flatMap {
                    // A missing chatroom fragment becomes NullPointerException("getChatRoom")
                    // because a Single cannot emit null.
                    it.data?.chatroom?.fragments?.chatroomFragment?.let {
                        Single.just(chatRoomEntityMapper.mapNotNull(it))
                    } ?: Single.error(NullPointerException("getChatRoom"))
                }
    }

    /**
     * Fetches messages around messageId using two fixed counts of 10. The results are inserted
     * into the DAO without clearing old rows and without a cache fallback on error.
     */
    fun getMiddleChatMessages(chatId: String, messageId: String): Single<List<ChatEntity>> {
        return apollo
                .query(
                        ChatMiddleMessagesQuery(
                                chatId,
                                messageId,
                                10,
                                10,
                                ChatObjectClass.CHAT
                        )
                )
                .let { Rx2Apollo.from(it) }
                .singleOrError()
                .map {
                    // This runs inside map, so anything it throws fails the Single before anything
                    // is cached.
                    it.handleGraphQlErrors()

                    val result = it.data?.chatMessagesMiddle?.list?.filterNotNull()?.map { message ->
                        chatEntityDataMapper.mapNotNull(message.fragments.chatMessageFragment)
                    } ?: emptyList()

                    dao.insertChatMessages(result)
                    result
                }
    }

    fun observeChatEvents(): Flowable<ChatSocketResponse> {
        return socket.observeEvents()
                .ofType(WebSocket.Event.OnMessageReceived::class.java)
                .filter { it.message is Message.Text }
                .map {
                    // A TypeToken is needed because generic types are erased at runtime. It lets
                    // Gson build the nested wrapper while keeping payload data as a raw
                    // JsonElement.
                    val responseType = object : TypeToken<SubscriptionGraphQLBody<GQLSocketResponse<JsonElement>>>() {}.type
                    gson.fromJson<SubscriptionGraphQLBody<GQLSocketResponse<JsonElement>>>((it.message as Message.Text).value, responseType)
                }
                .filter { isChatResponse(it) }
                .map { getChatSocketResponseFromJson(it) }
                .filter { isSupportedEvent(it) }
    }

    /**
     * The same id is the manager's key and the query's chat id. unsubscribeFromChat must be given
     * this same id.
     */
    fun subscribeToChat(id: String) {
        socketManager.subscribe(id, ChatQueryBuilder.buildChatQuery(id))
    }

    fun unsubscribeFromChat(id: String) {
        socketManager.unsubscribe(id)
    }

    /**
     * BackpressureStrategy.LATEST keeps only the newest message when the downstream falls behind,
     * so intermediate messages can be skipped.
     */
    fun observeChatSubscription(chatId: String): Flowable<ChatEntity> {
        return apollo
                .subscribe(ChatSubscription(chatId))
                .let { Rx2Apollo.from(it, BackpressureStrategy.LATEST) }
                .flatMap {
                    // A message without a chat fragment ends the whole stream with
                    // NullPointerException("subscribeChat") rather than skipping that event.
                    it.handleGraphQlErrors()

                    // After this step, ofType passes only ChatEntity instances, and saveChatRoom
                    // writes each of them into the cached room.
                    it.data?.chat?.value?.asChatMessage?.fragments?.chatMessageFragment?.let {
                        Flowable.just(chatEntityDataMapper.mapNotNull(it))
                    } ?: Flowable.error(NullPointerException("subscribeChat"))
                }
                .ofType(ChatEntity::class.java)
                .doOnNext { saveChatRoom(it) }
    }

    /**
     * The created message is returned but not written to the DAO.
     */
    fun createMessage(chatId: String, text: String, parentId: String? = null): Single<ChatEntity> {
        return apollo
                .mutate(CreateChatMessageMutation(chatId, text, Input.optional(parentId)))
                .let { Rx2Apollo.from(it) }
                .singleOrError()
                .flatMap {
                    it.handleGraphQlErrors()

                    it.data?.createChatMessage?.fragments?.chatMessageFragment
                            ?.let {
                                Single.just(chatEntityDataMapper.mapNotNull(it))
                            }
                            ?: Single.error(NullPointerException("createMessage"))
                }
    }

    /**
     * The object type is converted by name via safeValueOf. The server's copy of the deleted
     * message is returned and not written to the DAO.
     */
    fun deleteMessage(objectType: ObjectType, chatRoomId: String, msgId: String): Single<ChatEntity> {
        return apollo
                .mutate(
                        DeleteChatMessageMutation(
                                objectClass = ObjectClass.safeValueOf(objectType.name),
                                objectId = chatRoomId,
                                id = msgId
                        )
                )
                .let { Rx2Apollo.from(it) }
                .singleOrError()
                .flatMap {
                    it.handleGraphQlErrors()

                    // Null data and a null inner fragment both reach the same
                    // NullPointerException("deleteMessage") through the outer elvis.
                    it.data?.let {
                        it.messageMutations?.delete?.message?.asChatMessage?.fragments?.chatMessageFragment?.let {
                            Single.just(chatEntityDataMapper.mapNotNull(it))
                        }
                    } ?: Single.error(NullPointerException("deleteMessage"))
                }
    }

    /**
     * Builds the mutation the same way as deleteMessage, with the new text added. The DAO is not
     * updated.
     */
    fun editMessage(objectType: ObjectType, chatRoomId: String, msgId: String, text: String): Single<ChatEntity> {
        return apollo
                .mutate(
                        EditChatMessageMutation(
                                objectClass = ObjectClass.safeValueOf(objectType.name),
                                objectId = chatRoomId,
                                id = msgId,
                                text = text
                        )
                )
                .let { Rx2Apollo.from(it) }
                .singleOrError()
                .flatMap {
                    it.handleGraphQlErrors()

                    // A missing edited fragment or null data fails with
                    // NullPointerException("editTextMessage").
                    it.data?.let {
                        it.messageMutations?.editText?.message?.asChatMessage?.fragments?.chatMessageFragment?.let {
                            Single.just(chatEntityDataMapper.mapNotNull(it))
                        }
                    } ?: Single.error(NullPointerException("editTextMessage"))
                }
    }

    /**
     * NEWEST reads in descending order and every other sort reads ascending. A null time becomes
     * 0.
     */
    private fun getChatMessageByChatId(sort: MessageSort, chatId: String, time: Long?): Single<List<ChatEntity>> {
        return if (sort == MessageSort.NEWEST) {
            dao.getChatMessageByChatIdDesc(chatId, time ?: 0L)
        } else {
            dao.getChatMessageByChatIdAsc(chatId, time ?: 0L)
        }
    }

    /**
     * Parses the already-parsed JsonElement directly, which avoids a second round trip through a
     * string.
     */
    private fun getChatSocketResponseFromJson(response: SubscriptionGraphQLBody<GQLSocketResponse<JsonElement>>) =
            gson.fromJson(response.payload?.data, ChatSocketResponse::class.java)

    private fun isChatResponse(response: SubscriptionGraphQLBody<GQLSocketResponse<JsonElement>>): Boolean {
        // All three checks must hold. The id must begin with the CHAT subscription prefix value
        // set by SocketSubscriptionManager.
        return response.type == "data" && response.id.startsWith(SocketSubscriptionManager.SubscriptionPrefix.CHAT.value) && response.payload != null
    }

    private fun isSupportedEvent(chatResponse: ChatSocketResponse): Boolean {
        return !(chatResponse.event.payload is UnknownEventPayload)
    }

    // Stores the cached room with the given message as its message list
    private fun saveChatRoom(model: ChatEntity): Disposable {
        // Subscribes itself on the io scheduler. observeChatSubscription discards the returned
        // Disposable, so the write is not cancelled with the stream, and its errors are only
        // logged.
        return dao.getChatRoom(model.chatId)
                .doOnSuccess {
                    // Replaces the cached list with just this message, dropping any other messages
                    // stored in the room.
                    it.messages.list = listOf(model)
                    dao.insertChatRoom(it)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        {},
                        {
                            it.logError()
                        }
                )
    }
}
