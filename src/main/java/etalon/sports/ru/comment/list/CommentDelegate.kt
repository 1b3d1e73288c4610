/*
 * Adapter delegate for CommentModel items that builds the parent comment row. It has no logic of
 * its own. The fourteen callbacks and predicates it receives go unchanged to every
 * CommentViewHolder2 it creates, in constructor order. Reply, profile, reaction, report,
 * moderation, edit, delete, copy, popup-menu and link handling are therefore decided by whoever
 * constructs this delegate. Binding only casts the item and the holder, then calls the holder's
 * bind.
 */
package etalon.sports.ru.comment.list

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

internal class CommentDelegate(
    private val openChildListListener: (Comment, Boolean) -> Unit,
    private val reportListener: (ComplaintType, String, String) -> Unit,
    private val reactionListener: (ReactionAction, ObjectType, String, UserReaction, Int) -> Unit,
    private val onOpenProfileListener: (String) -> Unit,
    private val isModeratorComment: () -> Boolean,
    private val onBanUser: (String) -> Unit,
    private val onEditComment: (Comment) -> Unit,
    private val onDeleteComment: (Comment) -> Unit,
    private val onCopyComment: (Comment) -> Unit,
    private val onOpenPopupMenuListener: (String) -> Unit,
    private val onClosePopupMenuListener: (String) -> Unit,
    private val isUserContent: (String) -> Boolean,
    private val isModeratorNews: () -> Boolean,
    private val onOpenUrl: (String) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is CommentModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The arguments are positional and must follow CommentViewHolder2's parameter order.
        // Several neighbours share a type, such as the three (Comment) -> Unit actions and the
        // (String) -> Unit callbacks. Swapping any two of them would still compile but would fire
        // the wrong action.
        return CommentViewHolder2(
            parent.inflate(CommentLayoutIds.item_comment_list_parent),
            openChildListListener,
            reportListener,
            reactionListener,
            onOpenProfileListener,
            isModeratorComment,
            onBanUser,
            onEditComment,
            onDeleteComment,
            onCopyComment,
            onOpenPopupMenuListener,
            onClosePopupMenuListener,
            isUserContent,
            isModeratorNews,
            onOpenUrl
        )
    }

    /**
     * The casts depend on isForViewType and onCreateViewHolder above matching the same types.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val model = items[position] as CommentModel
        (holder as CommentViewHolder2).bind(model)
    }
}
