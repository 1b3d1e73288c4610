/*
 * Adapter delegate for plain statistics rows. It claims positions holding a MatchStatisticModel,
 * inflates the match statistic layout into a StatisticViewHolder, and passes the model to bind.
 */
package etalon.sports.ru.match.item.statistic

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds

/**
 * Простая ячейка с данными статистики.
 * */
internal class StatisticDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MatchStatisticModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StatisticViewHolder(parent.inflate(LayoutIds.itemMatchStatistic))
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts hold because binding follows a positive isForViewType check on the same
        // position; payloads are ignored, so each bind redraws the full row.
        val statistic = items[position] as MatchStatisticModel
        (holder as StatisticViewHolder).bind(statistic)
    }
}
