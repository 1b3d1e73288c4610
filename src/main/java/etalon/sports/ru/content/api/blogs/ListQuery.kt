/*
 * Builds a Kraph selection for a list of comments: each item has the shared comment fields and its
 * thread comment count, and nests one reply from its child thread through ThreadListFields.
 */
package etalon.sports.ru.content.api.blogs

import etalon.sports.ru.comment.CommentSort
import etalon.sports.ru.comment.api.CommentFields
import me.lazmaid.kraph.Kraph.FieldBuilder

internal val ListQuery: FieldBuilder.() -> Unit = {
    defineListFields()
}

private fun FieldBuilder.defineListFields() {
    fieldObject("list", builder = ChildThreadQuery)
}

private val ChildThreadQuery: FieldBuilder.() -> Unit = {
    defineThreadFields()
}

private fun FieldBuilder.defineThreadFields() {
    with(CommentFields) { addCommentFields() }
    field("threadCommentsCount")
    // The arguments cap childThread at one reply, chosen under CommentSort.BEST ordering.
    field(
        "childThread", mapOf("limit" to 1, "sort" to CommentSort.BEST),
        ThreadListFields
    )
}

/**
 * The first reply of a thread: its comment fields, its thread id and the comment it answers.
 */
private val ThreadListFields: FieldBuilder.() -> Unit = {
    fieldObject("list") {
        with(CommentFields) { addCommentFields() }
        field("threadId")
        // The parent comment field is added only at reply level, not for the top-level items.
        with(CommentFields) { addParentCommentField() }
    }
}
