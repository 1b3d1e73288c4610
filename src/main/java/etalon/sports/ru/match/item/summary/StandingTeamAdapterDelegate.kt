/*
 * Adapter delegate for StandingTeamModel items in the match summary list. It inflates the
 * standing-team layout into a StandingTeamHolder and binds the model at the claimed position. The
 * casts in onBindViewHolder depend on isForViewType having matched that position.
 */
package etalon.sports.ru.match.item.summary

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.match.LayoutIds
import models.StandingTeamModel

class StandingTeamAdapterDelegate : AdapterDelegate<List<Any>>() {
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is StandingTeamModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return StandingTeamHolder(parent.inflate(LayoutIds.SUMMARY_STANDING_TEAM))
    }

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val standingTeamHolder = holder as StandingTeamHolder
        standingTeamHolder.bindStandingTeam(items[position] as StandingTeamModel)
    }

}
