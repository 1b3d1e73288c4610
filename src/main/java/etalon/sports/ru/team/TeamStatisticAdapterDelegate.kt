/*
 * Adds the team standing row to the delegating adapter. It claims positions that hold a
 * TeamStandingModel, inflates team_standing into a TeamStandingViewHolder that carries both
 * listeners, and binds the model.
 */
package etalon.sports.ru.team

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.CurrentSeasonViewModel

class TeamStatisticAdapterDelegate(
    private val onPageSelectedListener: (CurrentSeasonViewModel) -> Unit,
    private val onClickSeeFullStandingListener: (CurrentSeasonViewModel) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean = items[position] is TeamStandingModel

    /**
     * Both casts depend on isForViewType having claimed this position, which routes it only to
     * holders this delegate created.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as TeamStandingViewHolder).bind(items[position] as TeamStandingModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TeamStandingViewHolder(parent.inflate(R.layout.team_standing), onPageSelectedListener, onClickSeeFullStandingListener)
    }
}
