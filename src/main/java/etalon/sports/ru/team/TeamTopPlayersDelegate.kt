/*
 * An adapter delegate that claims TeamTopPlayerModel items in a feed list. It inflates
 * item_team_top_player_list into a TopPlayersViewHolder wired to the three callbacks and binds
 * each claimed item to it. Payloads are ignored, so every update rebinds the whole slider.
 */
package etalon.sports.ru.team

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import model.PlayerProfileViewModel

class TeamTopPlayersDelegate(
    private val onPageSelectedListener: (PlayerProfileViewModel) -> Unit,
    private val onPlayerClickListener: (String) -> Unit,
    private val onSeeAllPlayersClickListener: () -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Claims TeamTopPlayerModel items. The cast in onBindViewHolder expects the same type,
        // so both must change together.
        return items[position] is TeamTopPlayerModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The listeners are handed over once per created holder and stay with it across every
        // later bind as the holder is recycled.
        return TopPlayersViewHolder(
            parent.inflate(R.layout.item_team_top_player_list),
            onPageSelectedListener,
            onPlayerClickListener,
            onSeeAllPlayersClickListener
        )
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        (holder as TopPlayersViewHolder).bind(items[position] as TeamTopPlayerModel)
    }
}
