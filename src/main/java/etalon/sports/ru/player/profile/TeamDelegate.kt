/*
 * Renders TeamModel rows via TeamViewHolder inflated from item_player_career. Since isForViewType
 * accepts only TeamModel, the holder and item casts in onBindViewHolder succeed for each row it
 * handles.
 */
package etalon.sports.ru.player.profile

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.player.LayoutRes
import etalon.sports.ru.player.model.TeamModel

class TeamDelegate : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TeamViewHolder(parent.inflate(LayoutRes.item_player_career))

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is TeamModel

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as TeamViewHolder).bind(items[position] as TeamModel)
    }
}
