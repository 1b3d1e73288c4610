/*
 * Claims positions holding a PersonalizedLeagueItem and inflates the league layout for them. Each
 * FullLeagueViewHolder it creates gets the same (isChecked, id) listener, and then the item at
 * that position is bound to it. Payloads are ignored.
 */
package etalon.sports.ru.feed.personalize.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.feed.FeedTypes
import model.PersonalizedLeagueItem

/**
 * Adapter delegate for manage view holder for league item in personalized feed
 */
class LeagueAdapterDelegate(
    private val personalizedFeedClickListener: (isChecked: Boolean, id: String) -> Unit
) : AdapterDelegate<List<Any>>() {
    /**
     * One listener instance is shared by all holders this delegate creates, so it must tell rows
     * apart by id alone.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        FullLeagueViewHolder(
            parent.inflate(layoutRes = FeedTypes.LEAGUE),
            personalizedFeedClickListener
        )

    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is PersonalizedLeagueItem

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as FullLeagueViewHolder).bind(items[position] as PersonalizedLeagueItem)
    }
}
