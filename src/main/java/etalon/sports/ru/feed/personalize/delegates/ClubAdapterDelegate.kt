package etalon.sports.ru.feed.personalize.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.feed.FeedTypes
import model.TagFeedClub

/**
 * Adapter delegate for manage view holder for club item in personalized feed
 */
class ClubAdapterDelegate(
    // param isChecked: true if the checkbox is currently checked
    // param id: id of clicked club
    private val personalizedFeedClickListener: (isChecked: Boolean, id: String) -> Unit
) : AdapterDelegate<List<Any>>() {
    /**
     * Every holder shares one listener. It receives the requested checked state and the club id.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        ClubViewHolder(
            parent.inflate(layoutRes = FeedTypes.CLUB),
            personalizedFeedClickListener
        )

    /**
     * Only TagFeedClub rows are handled here. Other rows go to the remaining delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int) =
        items[position] is TagFeedClub

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as ClubViewHolder).bind(items[position] as TagFeedClub)
    }
}
