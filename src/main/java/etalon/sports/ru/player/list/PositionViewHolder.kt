/*
 * Shows one position group as a title above a horizontal nested list of its players. Each holder
 * owns one PlayerListAdapter2, created lazily and kept across binds, so rebinding a recycled
 * holder to another group diffs the new players against the old ones instead of building a new
 * adapter.
 */
package etalon.sports.ru.player.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding3.PlayerEventsBinding
import app.career.CareerData
import model.PositionGroupItem

class PositionViewHolder(
    view: View,
    private val clickListener: (CareerData) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(PlayerEventsBinding::bind)
    private val adapter by lazy { PlayerListAdapter2 { clickListener(it) } }

    fun bind(model: PositionGroupItem) {
        with(viewBinding) {
            emptyView.text = model.title
            with(recyclerView) {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // The qualified label is needed because inside with(recyclerView) a bare adapter
                // would refer to the RecyclerView's own property.
                adapter = this@PositionViewHolder.adapter
                this@PositionViewHolder.adapter.updateItems(model.players)
            }
        }
    }
}
