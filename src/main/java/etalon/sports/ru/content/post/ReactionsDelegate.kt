/*
 * Adapter delegate for the reaction panel under a post. Positions holding a PostReactionPanelModel
 * get a ReactionPanelViewHolder inflated from LayoutIds.REACTION_PANEL, created with the reaction
 * and comment callbacks. Each bind hands the holder the model at that position.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ObjectType
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import reaction.ReactionAction
import reaction.UserReaction

class ReactionsDelegate (
    private val reactionListener: (ReactionAction, ObjectType, String, UserReaction?, Int) -> Unit,
    private val commentListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ReactionPanelViewHolder(
            parent.inflate(LayoutIds.REACTION_PANEL, false),
            reactionListener,
            commentListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PostReactionPanelModel
    }

    /**
     * Payloads are ignored. The cast is valid because this delegate only binds holders it created
     * for items that isForViewType accepted.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ReactionPanelViewHolder).bind(items[position] as PostReactionPanelModel)
    }
}
