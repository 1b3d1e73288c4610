/*
 * Adapter delegate for squad rows that hold CareerData whose career has a loan-out team. It claims
 * those rows through isForViewType and inflates the out-on-loan layout for them. It then binds
 * each row to an OutOnLoanPlayerViewHolder, which receives the click callback given at
 * construction.
 */
package etalon.sports.ru.player.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.R
import app.career.CareerData

class PlayerItemDelegate(private val onItemClick: (CareerData) -> Unit) : AdapterDelegate<List<Any>>() {

    private fun isHighlighted(item: Any?): Boolean {
        // False for anything that is not CareerData or is not out on loan, leaving those rows to
        // other delegates.
        return (item as? CareerData)?.career?.teamLoanOut != null
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_squad_out_on_loan_player)
        return OutOnLoanPlayerViewHolder(view, onItemClick)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        isHighlighted(items[position])

    /**
     * The casts rely on being called only for rows this delegate claimed. Payloads are ignored, so
     * every bind is a full rebind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as OutOnLoanPlayerViewHolder).bind(items[position] as CareerData)
    }
}
