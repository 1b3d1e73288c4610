/*
 * Builds the GraphQL text that listens to events for one chat. It builds the query as a Kraph
 * mutation and then passes the rendered string through replaceMutationWithSubscription.
 */
package etalon.sports.ru.chat.data.api

import etalon.sports.ru.extension.replaceMutationWithSubscription
import me.lazmaid.kraph.Kraph

object ChatQueryBuilder {
    fun buildChatQuery(chatId: String): String {
        return (
            Kraph {
                mutation {
                    fieldObject("chat", mapOf("objectId" to chatId)) {
                        field("type")
                        fieldObject("value") {
                            // Each inline fragment selects the "value" shape for one event type
                            // that ChatEventDeserializer maps.
                            fieldObject("... on ChatMessage", null, ChatFragments.chatMessageFields)
                            fieldObject("... on ChatUserCount", null, ChatFragments.chatUserCountFields)
                        }
                    }
                }
            }
        ).replaceMutationWithSubscription()
    }
}
