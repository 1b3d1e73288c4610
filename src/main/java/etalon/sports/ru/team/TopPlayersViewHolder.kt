/*
 * A view holder for a slider of a team's top players, with one page per category. bind checks
 * TOP_SCORER, TOP_ASSIST and TOUGH_GUY in that order, keeps the first player whose achievements
 * match each one, and gives the found pairs to a new pager adapter and the page indicator.
 * Categories with no match are left out, giving zero to three pages. The previous page-change
 * listener is swapped for one that reports the selected player and moves the indicator, and title
 * clicks go straight to the see-all callback.
 */
package etalon.sports.ru.team

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import model.PlayerProfileViewModel
import teambinding.TeamSliderBinding
import topplayers.TopPlayersPagerAdapter

internal class TopPlayersViewHolder(
    view: View,
    private val onPageSelectedListener: (PlayerProfileViewModel) -> Unit,
    private val onPlayerClickListener: (String) -> Unit,
    onSeeAllPlayersClickListener: () -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(TeamSliderBinding::bind)

    /**
     * Kept so that the next bind can remove it before registering a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    init {
        viewBinding.title.setOnClickListener {
            onSeeAllClick(onSeeAllPlayersClickListener, it)
        }
    }

    private fun onSeeAllClick(listener: () -> Unit, view: View) {
        listener.invoke()
    }

    fun bind(model: TeamTopPlayerModel) = with(viewBinding) {
        //поиск стат всех категорий
        val list = mutableListOf<Pair<TopPlayerCategory, PlayerProfileViewModel>>()
        // Example: if no player has a TOP_ASSIST achievement, the list holds the scorer and then
        // the tough guy, so page 1 is the tough guy. UNKNOWN is never searched.
        findTopPlayer(model, TopPlayerCategory.TOP_SCORER)?.let {
            list.add(TopPlayerCategory.TOP_SCORER to it)
        }
        findTopPlayer(model, TopPlayerCategory.TOP_ASSIST)?.let {
            list.add(TopPlayerCategory.TOP_ASSIST to it)
        }
        findTopPlayer(model, TopPlayerCategory.TOUGH_GUY)?.let {
            list.add(TopPlayerCategory.TOUGH_GUY to it)
        }

        pageIndicator.setCount(list.size)

        pager.adapter = TopPlayersPagerAdapter(root.context, list, onPlayerClickListener)
        pageChangeListener?.let { pager.removeOnPageChangeListener(it) }
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

            override fun onPageSelected(position: Int) {
                // list is the same one given to the pager adapter, so the page position indexes it
                // directly.
                onPageSelectedListener.invoke(list[position].second)
                pageIndicator.setSelection(position)
            }

            override fun onPageScrollStateChanged(state: Int) = Unit
        }.also { pageChangeListener = it })
    }

    private fun findTopPlayer(
        item: TeamTopPlayerModel,
        category: TopPlayerCategory
    ): PlayerProfileViewModel? {
       // Returns the first match in player order; a player with achievements in several categories
       // can fill several pages.
       return item.players.find { playerProfile ->
            playerProfile.achievements.any {
                it.category == category
            }
        }
    }
}
