/*
 * Computes the adapter position, five items before the end, at which binding requests more child
 * comments.
 */
@file:JvmName("ChildAdapterPositions")

package etalon.sports.ru.comment.list.child

fun bottomPosition(adapter: ChildCommentAdapter): Int =
    calculateBottomPosition(adapter)

private fun calculateBottomPosition(adapter: ChildCommentAdapter): Int =
    adapter.itemCount - 5
