/*
 * Adapter delegate that claims every list position holding a PersonalizedItem and shows it in a
 * PersonalizedItemViewHolder. The delegate hands the check listener to each holder it creates, so
 * taps on the row go straight to the caller.
 */
package etalon.sports.ru.feed.personalize.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.feed.R
import model.PersonalizedItem

class PersonalizedFeedDelegate(private val personalizedFeedClickListener: (checked: Boolean, item: String) -> Unit) :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Matches by runtime type only, so any PersonalizedItem at this position is claimed by
        // this delegate.
        return items[position] is PersonalizedItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PersonalizedItemViewHolder(
            parent.inflate(R.layout.item_personalized_feed_full_league),
            personalizedFeedClickListener
        )
    }

    /**
     * Payloads are ignored, so each bind, even a partial update, rewrites the whole row from the
     * item.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as PersonalizedItemViewHolder).bind(items[position] as PersonalizedItem)
    }
}
