/*
 * Shows CommentModel entries of a mixed history list as CommentViewHolder rows for an
 * adapterdelegates4 adapter. The adapter selects this delegate through isForViewType.
 * onCreateViewHolder then inflates the comment layout and hands it every callback, and
 * onBindViewHolder fills the row. Besides the open and reaction callbacks, it carries report, copy
 * and popup-menu open/close callbacks, all passed to the holder unchanged.
 */
package etalon.sports.ru.user.ui.history.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.comment2.Comment
import etalon.sports.ru.base.MessageModel as ChatItem
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.model.CommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.history.holders.CommentViewHolder
import reaction.ReactionAction
import reaction.UserReaction

class CommentAdapterDelegate(
    private val openContentListener: (model: ChatItem, openReplyView: Boolean) -> Unit,
    private val openContentParentListener: (parentId: String, objectType: ObjectType) -> Unit,
    private val onReportListener: (
        type: ComplaintType,
        entityId: String,
        entityText: String,
    ) -> Unit,
    private val onAddReactionListener: (
        reactionAction: ReactionAction,
        objectType: ObjectType,
        entityId: String,
        reaction: UserReaction,
        incValue: Int
    ) -> Unit,
    private val onCopyComment: (comment: Comment) -> Unit,
    private val onOpenPopupMenuListener: (id: String) -> Unit,
    private val onClosePopupMenuListener: (id: String) -> Unit,
    private val onOpenUrl: (url: String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * Claims a position only when it holds a CommentModel. A ChatMessage or any other type is left
     * to other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is CommentModel
    }

    /**
     * The callbacks are passed by position, so their order here must match the CommentViewHolder
     * constructor parameters.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CommentViewHolder(
            parent.inflate(LayoutIds.itemHistoryComment),
            openContentListener,
            openContentParentListener,
            onReportListener,
            onAddReactionListener,
            onCopyComment,
            onOpenPopupMenuListener,
            onClosePopupMenuListener,
            onOpenUrl,
        )
    }

    /**
     * The casts rely on the adapter calling this only for positions this delegate claimed.
     * Payloads are unused, so a partial update redraws the whole comment.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (viewHolder as CommentViewHolder).bind(items[position] as CommentModel)
    }
}
