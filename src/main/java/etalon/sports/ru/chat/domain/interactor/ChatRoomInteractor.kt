/*
 * Keeps an in-memory list of chat rooms for display. loadChatRooms fetches local and remote rooms,
 * flags rooms whose content changed as new, sorts them and caches the result. subscribeChatRooms
 * swaps changed rooms into that cache as updates arrive. Both paths add section header items when
 * the remote-config flag is on, so emitted lists mix ChatEmbedItem and ChatSimpleItem. Updates
 * only touch rooms already cached, so loadChatRooms must succeed first; until then updates yield a
 * list with no rooms.
 */
package etalon.sports.ru.chat.domain.interactor

import chatdata.ChatRoomEntity
import etalon.sports.ru.chat.data.ChatRoomRepository
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.preference.Preferences
import io.reactivex.disposables.Disposable
import io.reactivex.Flowable
import io.reactivex.Single
import app.chat.mapper.ChatListMapper
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import etalon.sports.ru.chat.domain.model.ChatSimpleItem
import resources.R

class ChatRoomInteractor(
    private val chatRoomRepository: ChatRoomRepository,
    private val chatRoomMapper: ChatListMapper,
    mainPreferences: Preferences,
) {

    companion object {
        private const val TEST_CHATROOM_IS_ENABLE = "test_chatroom_is_enable"
    }

    /**
     * Read from preferences and false unless set; when true, loadChatRooms prepends a fake room
     * cloned from the first loaded room.
     */
    private val testChatRoomIsEnabled: Boolean by mainPreferences.booleanProperty(TEST_CHATROOM_IS_ENABLE, false)

    /**
     * Cache of the last loaded rooms without headers: storeChatRooms replaces it wholesale and
     * replaceChatRoom edits it in place.
     */
    private val items: MutableList<ChatEmbedItem> = mutableListOf()

    fun subscribeChatRooms(): Flowable<List<Any>> = chatRoomRepository
        .subscribeChatRooms()
        .map { chatRoomMapper.mapItem(it) }
        .map { replaceChatRoom(it) }

    private fun replaceChatRoom(newChatRoomModel: ChatEmbedItem): List<Any> {
        //если чат уже есть, то заменяем его
        val indexOfNewChatRoom = items.indexOfFirst { oldChatRoom -> oldChatRoom.id == newChatRoomModel.id && oldChatRoom != newChatRoomModel }
        // -1 means no cached room has this id with different content, so unknown or unchanged
        // rooms leave the cache as it is.
        if (indexOfNewChatRoom != -1) {
            newChatRoomModel.hasNewMessage = true
            items[indexOfNewChatRoom] = newChatRoomModel
            //помечаем обновлённый чат как непросмотренный
            setWatchedChatRoom(newChatRoomModel.id, !newChatRoomModel.hasNewMessage)
        }

        //список, отсортированный по закреплению и времени, в обратном порядке
        val listInsert: MutableList<Any> = mutableListOf()
        listInsert.addAll(items.sortingByTime())

        addChatRoomDesignExperiment(listInsert)

        return listInsert
    }


    fun loadChatRooms(): Single<List<Any>> = chatRoomRepository
        .getChatRoomsMerged()
        .map(this::mapChatRoomPair)
        .map(this::addTestChatRoomStep)
        .map(this::addExperimentsAndSort)
        .doOnSuccess { storeChatRooms(it) }

    /**
     * pair.first holds the local rooms and pair.second the remote ones; only remote rooms are
     * returned, and the local ones serve just to carry over the new-message flag.
     */
    private fun mapChatRoomPair(pair: Pair<List<ChatRoomEntity>, List<ChatRoomEntity>>): List<ChatEmbedItem> {
        val localList = chatRoomMapper.mapList(pair.first)
        val remoteList = chatRoomMapper.mapList(pair.second)
        checkNewMessage(localList, remoteList)
        return remoteList.sortingByTime()
    }

    private fun addTestChatRoomStep(list: List<ChatEmbedItem>): List<ChatEmbedItem> {
        return addTestChatRoom(list)
    }

    private fun addExperimentsAndSort(list: List<ChatEmbedItem>): List<Any> {
        val mutableList = mutableListOf<Any>()
        mutableList.addAll(list)
        addChatRoomDesignExperiment(mutableList)
        return mutableList.toList()
    }

    /**
     * Header items are filtered out, so items holds only ChatEmbedItem.
     */
    private fun storeChatRooms(list: List<Any>) {
        items.clear()
        items.addAll(list.filterIsInstance<ChatEmbedItem>())
    }

    /**
     * compareBy puts false before true and null dates first, so reversing puts pinned rooms first,
     * each group newest first, with rooms lacking a last message at the end; e.g. pinned A, dated
     * unpinned B and undated unpinned C become A, B, C.
     */
    private fun List<ChatEmbedItem>.sortingByTime() = sortedWith(compareBy(ChatEmbedItem::pin, { it.lastMessage?.date })).reversed()

    /**
     * Inserts the all-chats header before the first unpinned room, then the pins header before the
     * first pinned room if there is one; e.g. [P1, P2, U1] becomes [pins, P1, P2, all, U1].
     */
    private fun addChatRoomDesignExperiment(list: MutableList<Any>): MutableList<Any> {
        if (RemoteConfigManager.isNewLabel) {
            list.add(list.indexOfFirstUnpinnedChatRoom(), ChatSimpleItem(R.string.title_all_chats, true))
            if (list.any { it is ChatEmbedItem && it.pin }) {
                list.add(list.indexOfFirstPinnedChatRoom(), ChatSimpleItem(R.string.title_pins_room))
            }
        }
        return list
    }

    private fun List<Any>.indexOfFirstPinnedChatRoom(): Int {
        val index = indexOfFirst { it is ChatEmbedItem && it.pin }
        return if (index != -1) index else 0
    }

    private fun List<Any>.indexOfFirstUnpinnedChatRoom(): Int {
        val index = indexOfFirst { it is ChatEmbedItem && !it.pin }
        return if (index != -1) index else 0
    }

    fun setWatchedChatRoom(chatId: String, watched: Boolean): Disposable = chatRoomRepository
        .updateWatchedStatus(chatId, watched)

    /**
     * A remote room equal to its local copy keeps the local flag, while a changed or unseen room
     * is flagged as having new messages; each room's watched status is then written back as the
     * inverse of that flag.
     */
    private fun checkNewMessage(localList: List<ChatEmbedItem>, remoteList: List<ChatEmbedItem>) {
        remoteList.forEach {
            val oldChatRoom = localList.firstOrNull { chat -> chat.id == it.id }
            if (oldChatRoom != null && oldChatRoom == it) {
                it.hasNewMessage = oldChatRoom.hasNewMessage
            } else {
                it.hasNewMessage = true
            }
            setWatchedChatRoom(it.id, !it.hasNewMessage)
        }
    }

    private fun addTestChatRoom(list: List<ChatEmbedItem>): List<ChatEmbedItem> {
        val mutableList = list.toMutableList()
        if (testChatRoomIsEnabled) {
            val copy = mutableList.firstOrNull()?.copy(id = "test_chat_room", name = "Test", hasNewMessage = true)
            copy?.let { mutableList.add(0, it) }
        }
        return mutableList
    }
}
