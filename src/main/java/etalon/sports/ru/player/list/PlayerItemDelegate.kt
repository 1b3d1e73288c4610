package etalon.sports.ru.player.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflateLayout
import etalon.sports.ru.player.R
import app.career.CareerData

class PlayerItemDelegate(private val onItemClick: (CareerData) -> Unit) : AdapterDelegate<List<Any>>() {

    private fun isHighlighted(item: Any?): Boolean {
        // False for anything that is not CareerData or has no team, leaving those rows to other
        // delegates.
        return (item as? CareerData)?.career.team?.id == "borussia_dortmund"
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflateLayout(R.layout.item_out_on_loan_player)
        return OutOnLoanPlayerViewHolder(view, onItemClick)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        isHighlighted(items[position])

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as OutOnLoanPlayerViewHolder).bind(items[position] as CareerData)
    }
}
