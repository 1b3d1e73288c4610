/*
 * Turns any CommentModel item into a ChildCommentViewHolder inflated from the parent-child comment
 * layout, and gives the holder all fourteen callbacks it was built with. The delegate keeps no
 * state of its own. The adapter routes rows to it through isForViewType and then calls
 * onBindViewHolder for them.
 */
package etalon.sports.ru.comment.list.child

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import app.comment2.Comment
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentLayoutIds
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.extension.inflate
import reaction.ReactionAction
import reaction.UserReaction

class ChildCommentDelegate(
    private val focusReplyThreadCommentListener: (commentId:String) -> Unit,
    private val reportListener: (type: ComplaintType, commentId:String, reason:String) -> Unit,
    private val reactionListener: (reactionAction: ReactionAction, objectType: ObjectType, commentId: String, type: UserReaction, actionPosition: Int) -> Unit,
    private val openProfileListener: (authorId: String) -> Unit,
    private val isModeratorCommentCheck: () -> Boolean,
    private val banUserListener: (commentId: String) -> Unit,
    private val editCommentListener: (comment: Comment) -> Unit,
    private val deleteCommentListener: (comment: Comment) -> Unit,
    private val copyCommentListener: (comment: Comment) -> Unit,
    private val openPopupMenuListener: (String) -> Unit,
    private val closePopupMenuListener: (String) -> Unit,
    private val isUserContentCheck: (String) -> Boolean,
    private val isModeratorNewsCheck: () -> Boolean,
    private val openUrlListener: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * Callbacks are passed by position, so their order must match ChildCommentViewHolder's
     * constructor; edit, delete and copy share one type and would compile if swapped.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ChildCommentViewHolder(parent.inflate(CommentLayoutIds.itemCommentListParentChild), focusReplyThreadCommentListener, reportListener, reactionListener, openProfileListener, isModeratorCommentCheck, banUserListener, editCommentListener, deleteCommentListener, copyCommentListener, openPopupMenuListener, closePopupMenuListener, isUserContentCheck, isModeratorNewsCheck, openUrlListener)

    /**
     * Any CommentModel qualifies, not only child comments; registered first in the adapter, this
     * delegate receives every such item.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is CommentModel

    /**
     * payloads are ignored, so every bind, partial ones included, redraws the whole row.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as ChildCommentViewHolder).bind(items[position] as CommentModel)
    }

}
