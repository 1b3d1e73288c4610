/*
 * Adds GraphQL selections for a comment, its parent-comment reference and its author to a Kraph
 * query being built; callers apply these extension functions inside a field block, and
 * addCommentFields adds the private user selection itself.
 */
package etalon.sports.ru.comment.api

import me.lazmaid.kraph.Kraph

object CommentFields {
    fun Kraph.FieldBuilder.addCommentFields() {
        field("id")
        field("objectId")
        field("objectClass")
        field("ctime")
        field("text")
        field("likesCount")
        // Inline fragments for each possible parent object type
        field("parentObject") {
            field("... on NewsMin") { field("title") }
            field("... on BlogPost") { field("title") }
            field("... on ChatroomMin") { field("title") }
        }
        addUserField()
        field("userReaction")
        field("isEdited")
        field("isDeleted")
    }

    /**
     * Selects only the parent's id and is not called by addCommentFields, so callers must add it
     * themselves where needed.
     */
    fun Kraph.FieldBuilder.addParentCommentField() {
        field("parentComment") {
            field("id")
        }
    }

    private fun Kraph.FieldBuilder.addUserField() {
        field("user") {
            field("id")
            field("name")
            field("avatar") { field("main") }
            fieldObject("roles") { field("ID") }
            fieldObject("banned") {
                field("type")
                // One inline fragment per ban kind requests until for temporary bans and type for
                // permanent ones.
                fieldObject("value") {
                    field("... on TemporaryUserBan") { field("until") }
                    field("... on PermanentUserBan") { field("type") }
                }
            }
        }
    }
}
