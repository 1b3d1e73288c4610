/*
 * Renders child comment rows inside a delegate-based RecyclerView adapter whose items are a mixed
 * List<Any>. The adapter asks isForViewType which delegate owns a position. It then creates a
 * ChildCommentViewHolder from the child comment layout, handing it every callback given here. On
 * bind, it casts the item and passes it to the holder.
 */
package etalon.sports.ru.comment.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comment2.Comment
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.comment.CommentLayoutIds
import etalon.sports.ru.comment.model.ChildCommentModel
import etalon.sports.ru.complaint.ComplaintType
import etalon.sports.ru.extension.inflate
import reaction.ReactionAction
import reaction.UserReaction

/**
 * The delegate never invokes these callbacks itself; it only forwards each one, in constructor
 * order, to every holder it creates.
 */
class ChildCommentAdapterDelegate(
    private val openChildList: (ChildCommentModel) -> Unit,
    private val onReport: (ComplaintType, String, String) -> Unit,
    private val onReaction: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    private val onOpenProfile: (String) -> Unit,
    private val isModeratorComment: () -> Boolean,
    private val onBanUser: (String) -> Unit,
    private val onEditComment: (Comment) -> Unit,
    private val onDeleteComment: (Comment) -> Unit,
    private val onCopyComment: (Comment) -> Unit,
    private val onOpenPopupMenu: (String) -> Unit,
    private val onClosePopupMenu: (String) -> Unit,
    private val isUserContent: (String) -> Boolean,
    private val isModeratorNews: () -> Boolean,
    private val onOpenUrl: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    /**
     * Only ChildCommentModel items are claimed, so other entries in the same list are left for
     * other delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is ChildCommentModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = ChildCommentViewHolder(
        parent.inflate(CommentLayoutIds.childComment),
        openChildList,
        onReport,
        onReaction,
        onOpenProfile,
        isModeratorComment,
        onBanUser,
        onEditComment,
        onDeleteComment,
        onCopyComment,
        onOpenPopupMenu,
        onClosePopupMenu,
        isUserContent,
        isModeratorNews,
        onOpenUrl
    )

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The cast holds because onCreateViewHolder only ever returns ChildCommentViewHolder for
        // positions this delegate claimed.
        holder as ChildCommentViewHolder
        holder.bind(items[position] as ChildCommentModel)
    }

}
