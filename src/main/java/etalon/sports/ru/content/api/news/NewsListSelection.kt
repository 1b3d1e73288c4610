/*
 * Selects a comment list where each comment carries the shared comment fields, its thread count
 * and a childThread block with at most one reply.
 */
package etalon.sports.ru.content.api.news

import etalon.sports.ru.comment.CommentSort
import etalon.sports.ru.comment.api.CommentFields
import me.lazmaid.kraph.Kraph

// Selects the comment list together with the best reply of each thread
internal val NewsListSelection: Kraph.FieldBuilder.() -> Unit = {
    fieldObject("list") {
        with(CommentFields) { addCommentFields() }
        field("threadCommentsCount")
        // Limit 1 with BEST sort keeps only the top-ranked reply per thread, which also gets
        // threadId and its parent comment.
        field("childThread", mapOf("limit" to 1, "sort" to CommentSort.BEST)) {
            fieldObject("list") {
                with(CommentFields) {
                    addCommentFields()
                    field("threadId")
                    addParentCommentField()
                }
            }
        }
    }
}
