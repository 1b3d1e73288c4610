/*
 * Adapter delegate that claims MatchGoalModel items, inflates the goal layout into a
 * GoalViewHolder and binds the item to it; payloads are ignored, so every bind is a full bind.
 */
package etalon.sports.ru.match.item.lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

internal class GoalDelegate : AdapterDelegate<List<Any>>() {
	override fun onCreateViewHolder(parent: ViewGroup) = GoalViewHolder(parent.inflate(LayoutIds.goalItem, false))

	override fun isForViewType(items: List<Any>, position: Int) = items[position] is MatchGoalModel

	override fun onBindViewHolder(
		items: List<Any>,
		position: Int,
		holder: RecyclerView.ViewHolder,
		payloads: MutableList<Any> ) = (holder as GoalViewHolder).bind(items[position] as MatchGoalModel)
}
