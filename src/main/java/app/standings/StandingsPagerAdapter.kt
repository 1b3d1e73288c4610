/*
 * Shows CurrentSeasonViewModel items as ViewPager pages, inflating one TeamStatsBinding root per
 * page. That root view is also the page key. instantiateItem adds it and returns it,
 * isViewFromObject compares against it, and destroyItem removes it from the container.
 */
package app.standings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import model.CurrentSeasonViewModel
import teambinding.TeamStatsBinding

class StandingsPagerAdapter(
        context: Context,
        val models: List<CurrentSeasonViewModel>
) : PagerAdapter() {

    private val layoutInflater = LayoutInflater.from(context)

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)

    }

    override fun getCount(): Int = models.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val standingViewBinding: TeamStatsBinding = TeamStatsBinding.inflate(layoutInflater)

        val model = models[position]
        val table = model.currentSeason
        // A missing season or standing gives an empty list, and the subtitle then keeps its
        // inflated text.
        val rows = table?.teamStanding?.teams ?: listOf()
        if (rows.isNotEmpty()) {
            standingViewBinding.subtitle.text = rows.first().rank.toString()
        }
        standingViewBinding.footer.text = table?.seasonName
        // Only the first page hides the overlay; every later page shows it.
        standingViewBinding.overlay.visibility = if (position == 0) View.GONE else View.VISIBLE
        // A null seasonName hashes to 0 through Kotlin's nullable hashCode.
        standingViewBinding.root.tag = table?.seasonName.hashCode()

        container.addView(standingViewBinding.root)
        return standingViewBinding.root
    }

    override fun isViewFromObject(view: View, any: Any): Boolean = view == any

    /**
     * POSITION_NONE makes notifyDataSetChanged destroy and re-create every page instead of reusing
     * it.
     */
    override fun getItemPosition(any: Any): Int = POSITION_NONE
}
