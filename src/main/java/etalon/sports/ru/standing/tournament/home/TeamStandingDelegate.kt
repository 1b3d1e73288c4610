/*
 * Claims TeamStandingLineModel items, inflates the team row layout for them and binds each row
 * together with the id the adapter was built with.
 */
package etalon.sports.ru.standing.tournament.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.standing.StandingLayout
import etalon.sports.ru.standing.model.TeamStandingLineModel

class TeamStandingDelegate(private val homeTournamentId: String?) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TeamStandingViewHolder(parent.inflate(StandingLayout.itemHomeStandingTeam))

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is TeamStandingLineModel

    /**
     * Payloads are ignored, so every bind, partial or full, redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        pos: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as TeamStandingViewHolder)
            .bind(homeTournamentId, items[pos] as TeamStandingLineModel)
    }
}
