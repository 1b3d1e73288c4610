/*
 * Lineup list adapter whose delegate manager picks, for each item, a delegate whose isForViewType
 * accepts it, or the fallback when none does. setItems replaces the contents of one mutable list
 * and dispatches a DiffUtil diff against a snapshot of the old contents.
 */
package etalon.sports.ru.match.item.lineup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import lineup.LineupPlayer
import etalon.sports.ru.cache.CacheAdapterDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback

internal class LineupAdapter(onNotifyListener: (String) -> Unit , onClickPlayer: (LineupPlayer?) -> Unit) :
	ListDelegationAdapter<List<Any>>()
{
	init {
		// setItems casts items to MutableList, so the list set here must be mutable.
		items = mutableListOf()
		delegatesManager
			.addDelegate(CacheAdapterDelegate(onNotifyListener))
			.addDelegate(LineupLabelDelegate())
			.addDelegate(LineupPlayerDelegate(onClickPlayer))
			.addDelegate(SubstitutionAdapterDelegate(onClickPlayer))
			.addDelegate(FormationAdapterDelegate())
			.addDelegate(LineupPlayerAdapterDelegate(onClickPlayer))
			.addDelegate(GoalDelegate())
			.addDelegate(FormationDividerAdapterDelegate())
			.setFallbackDelegate(FallbackDelegate())
	}

	override fun setItems(list: List<Any>) {
		// The copy must be taken before clearing; otherwise old and new would be the same list and
		// the diff would find no changes.
		val oldList = items.toList()
		(items as MutableList<Any>).clear()
		(items as MutableList<Any>).addAll(list)
		// With move detection off, reorders are reported as removals plus insertions.
		DiffUtil.calculateDiff(DiffCallback(items, oldList), false).dispatchUpdatesTo(this)
	}

	/**
	 * Returning true makes RecyclerView recycle a holder even when its transient state would
	 * otherwise keep it from being reused.
	 */
	override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
		return true
	}
}
