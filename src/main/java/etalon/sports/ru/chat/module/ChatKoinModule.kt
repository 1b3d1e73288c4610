/*
 * Koin module that provides the chat database and its DAO as singletons and the JSON converters as
 * factories, which create a new instance on each request; getChatModule exposes it.
 */
package etalon.sports.ru.chat.module

import etalon.sports.ru.chat.data.db.ChatDatabase
import etalon.sports.ru.chat.data.db.ChatMessageJsonConverter
import etalon.sports.ru.user.db.RoleListJson
import org.koin.dsl.module

private val chatDatabaseModule = module {

    single { provideChatRoomDao(get()) }
    single {
        // Each get() is resolved by type from the Koin graph.
        ChatDatabase.create(
            get(),
            get(),
            get()
        )
    }
    factory { ChatMessageJsonConverter(get()) }
    factory { RoleListJson(get()) }
}

fun getChatModule() = chatDatabaseModule

private fun provideChatRoomDao(database: ChatDatabase) = database.chatDao()
