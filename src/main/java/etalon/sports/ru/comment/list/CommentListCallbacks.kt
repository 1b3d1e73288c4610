/*
 * Requests a thread's child comment list; only threadId is required.
 */
package etalon.sports.ru.comment.list

interface CommentListCallbacks {
    fun openChildList(threadId: String, parentId: String? = null, isEditable: Boolean = false, isHighlighted: Boolean = false, title: String? = null)
}
