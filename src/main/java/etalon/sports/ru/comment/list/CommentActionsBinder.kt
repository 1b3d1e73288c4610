/*
 * Wires a comment popup item view. bind creates a binding for the given view, sets the comment
 * text and author label, and attaches the close, comment and reply clicks. Close always calls
 * closePopupListener, while both other buttons pass the comment id to itemClickListener unless the
 * popup is anonymous.
 */
package etalon.sports.ru.comment.list

import android.view.View
import app.comment2.Comment
import etalon.sports.ru.comment.CommentStrings
import etalon.sports.ru.extension.getStringRes
import databinding.CommentPopupItemBinding

class CommentActionsBinder(
    private val closePopupListener: () -> Unit,
    private val itemClickListener: ((String) -> Unit)? = null,
) {

    fun bind(view: View, item: Comment, isAnonymous: Boolean = false) {
        val binding = CommentPopupItemBinding.bind(view)

        binding.closeButton.setOnClickListener { onCloseClicked() }
        binding.commentButton.setOnClickListener { onCommentClicked(isAnonymous, item) }
        binding.replyButton.setOnClickListener { onReplyClicked(isAnonymous, item) }

        // set data
        binding.commentButton.text = item.text
        // In anonymous mode a localized anonymous name is shown instead of the author's name.
        binding.replyButton.text =
            if (isAnonymous) binding.root.getStringRes(CommentStrings.anonymousName) else item.user.name
    }

    private fun onCloseClicked() = closePopupListener.invoke()

    private fun onCommentClicked(isAnonymous: Boolean, item: Comment) {
        if (!isAnonymous) itemClickListener?.invoke(item.id)
    }

    private fun onReplyClicked(isAnonymous: Boolean, item: Comment) {
        if (!isAnonymous) itemClickListener?.invoke(item.id)
    }
}
