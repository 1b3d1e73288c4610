/*
 * Shows the personalized feed settings list by handing each item to the first registered delegate
 * that accepts it. Updates are applied by diffing a snapshot of the previous items against the new
 * ones. The club, league and personalized delegates all share the click listener passed in.
 */
package etalon.sports.ru.feed.personalize

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import etalon.sports.ru.ads.natives.AdsListAdapterDelegationAdapter
import etalon.sports.ru.experimental.ExperimentalAdapter
import etalon.sports.ru.feed.personalize.delegates.ClubAdapterDelegate
import etalon.sports.ru.feed.personalize.delegates.HeaderAdapterDelegate
import etalon.sports.ru.feed.personalize.delegates.LeagueAdapterDelegate
import etalon.sports.ru.feed.personalize.delegates.PersonalizedFeedDelegate
import etalon.sports.ru.feed.personalize.delegates.TitleAdapterDelegate
import etalon.sports.ru.other.DiffCallback
import androidx.recyclerview.widget.DiffUtil

class PersonalizedFeedAdapter(
    personalizedFeedClickListener: (isSaving: Boolean, tag: String) -> Unit,
) : AdsListAdapterDelegationAdapter(), ExperimentalAdapter {

    init {
        // The list must be mutable because setItems casts items to MutableList and edits it in
        // place.
        items = mutableListOf()

        delegatesManager
            .addDelegate(TitleAdapterDelegate())
            .addDelegate(HeaderAdapterDelegate())
            .addDelegate(ClubAdapterDelegate(personalizedFeedClickListener))
            .addDelegate(LeagueAdapterDelegate(personalizedFeedClickListener))
            .addDelegate(PersonalizedFeedDelegate(personalizedFeedClickListener))
    }

    override fun setItems(list: List<Any>) {
        // The copy is needed because the same list instance is cleared and refilled next; without
        // it, the diff would compare the new items with themselves and dispatch no changes.
        val old = items.toList()
        (items as MutableList<Any>).clear()
        (items as MutableList<Any>).addAll(list)
        val itemsListNew = items

        // Move detection is off, so reordered items are reported as removals and insertions.
        DiffUtil.calculateDiff(DiffCallback(itemsListNew, old), false).dispatchUpdatesTo(this)
    }

    override val delegateManager: AdapterDelegatesManager<List<Any>> get() {
        return delegatesManager
    }
}
