/*
 * Adapter delegate that claims MatchLineupModel items, creates a LineupPlayerViewHolder with the
 * shared click callback and binds the item to it; payloads are ignored.
 */
package etalon.sports.ru.match.item.lineup

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import lineup.LineupPlayer
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

internal class LineupPlayerDelegate(private val onClickPlayer: (LineupPlayer?) -> Unit) : AdapterDelegate<List<Any>>() {
	override fun onCreateViewHolder(parent: ViewGroup) =
		LineupPlayerViewHolder(parent.inflate(LayoutIds.playerItem, false), onClickPlayer)

	override fun isForViewType(items: List<Any>, position: Int) = items[position] is MatchLineupModel

	override fun onBindViewHolder(
		items: List<Any>,
		position: Int,
		holder: RecyclerView.ViewHolder,
		payloads: List<Any> ) = (holder as LineupPlayerViewHolder).bind(items[position] as MatchLineupModel)
}
