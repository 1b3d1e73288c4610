/*
 * Supplies the country row type to a delegation adapter: positions holding a CountryModel are
 * claimed, each gets a CountryViewHolder inflated from item_country_list with the shared selection
 * callback, and binding hands that model to the holder.
 */
package etalon.sports.ru.user.ui.location

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.ui.R
import etalon.sports.ru.user.model.CountryModel

class CountryDelegate(
    private val countrySelectListener: ((CountryModel) -> Unit)
) : AdapterDelegate<MutableList<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CountryViewHolder(parent.inflate(R.layout.item_country_list), countrySelectListener)
    }

    override fun isForViewType(items: MutableList<Any>, position: Int): Boolean {
        return items[position] is CountryModel
    }

    override fun onBindViewHolder(
        items: MutableList<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The cast relies on isForViewType having claimed this position.
        val holderCasted = holder as CountryViewHolder
        holderCasted.bind(items[position] as CountryModel)
    }
}
