/*
 * Kraph field-selection lambdas that ChatQueryBuilder plugs into its inline fragments, one for
 * message events and one for user-count events.
 */
package etalon.sports.ru.chat.data.api

import me.lazmaid.kraph.Kraph

object ChatFragments {

    // Большой фрагмент для полей сообщения
    val chatMessageFields: Kraph.FieldBuilder.() -> Unit = {
        field("id")
        field("chatId")
        field("ctime")
        field("text")
        field("userReaction")
        field("user") {
            field("id")
            field("name")
            field("avatar") {
                field("main")
            }
        }
        field("parentMessage") {
            field("id")
            field("chatId")
            field("ctime")
            field("text")
            field("user") {
                field("id")
                field("name")
                field("avatar") {
                    field("main")
                }
            }
        }
    }

    /**
     * The selected "count" key matches ChatUserCountPayload's serialized name.
     */
    val chatUserCountFields: Kraph.FieldBuilder.() -> Unit = {
        field("count")
    }
}
