/*
 * Plugs the news status row into a delegate-based RecyclerView adapter. It claims positions
 * holding a NewsStatusModel and inflates LayoutIds.NEWS_STATUS into a NewsStatusViewHolder, which
 * gets the reaction, share and comment callbacks once at creation. Each claimed item is then bound
 * into that holder.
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

class ActionsDelegate (
    private val reactionListener: (ReactionAction, ObjectType, String, UserReaction?, Int) -> Unit,
    private val shareListener: (String, String, String) -> Unit,
    private val commentListener: () -> Unit
): AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return NewsStatusViewHolder(
            parent.inflate(LayoutIds.NEWS_STATUS, false),
            reactionListener,
            shareListener,
            commentListener
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is NewsStatusModel
    }

    /**
     * Payloads are ignored, so every update rebinds the whole item. The casts hold because the
     * adapter only binds holders this delegate created for items that isForViewType accepted.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as NewsStatusViewHolder).bind(items[position] as NewsStatusModel)
    }
}
