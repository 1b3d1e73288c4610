/*
 * A RecyclerView view holder that shows a team's standings as pages of a ViewPager with a page
 * indicator. bind stores the model, builds a new StandingsPagerAdapter and swaps the previous
 * page-change listener for a new one, so a recycled holder never stacks listeners. Page selection
 * and title clicks both use the pager's realItem to index the standings and pass the chosen model
 * to their callbacks. On selection, the overlays on the pager's attached children are also
 * updated. item is lateinit, so bind must run before any title click.
 */
package etalon.sports.ru.team

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import by.kirich1409.viewbindingdelegate.viewBinding
import model.CurrentSeasonViewModel
import app.standings.StandingsPagerAdapter
import teambinding.TeamGalleryBinding
import teambinding.TeamStatsBinding

internal class TeamStandingViewHolder(
    view: View,
    private val onPageSelectedListener: (CurrentSeasonViewModel) -> Unit,
    private val onClickSeeFullStandingListener: (CurrentSeasonViewModel) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(TeamGalleryBinding::bind)
    /**
     * Set by bind; a title click before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var item: TeamStandingModel
    private var pageChangeListener: StandingPageChangeListener? = null

    init {
        viewBinding.title.setOnClickListener(::onRowClick)
    }

    /**
     * Uses the same realItem index that onPageSelected uses, so the click reports the standing
     * shown on the current page.
     */
    private fun onRowClick(view: View) {
        onClickSeeFullStandingListener.invoke(
            item.standings[viewBinding.pager.realItem]
        )
    }

    fun bind(model: TeamStandingModel) {
        item = model
        with(viewBinding) {
            pageIndicator.setCount(model.standings.size)

            val adapter = StandingsPagerAdapter(
                root.context,
                model.standings
            )
            pager.adapter = adapter
            // Removes the listener from the previous bind before adding the new one; otherwise
            // both would fire on each page change.
            pageChangeListener?.let { pager.removeOnPageChangeListener(it) }
            val listener = StandingPageChangeListener(
                viewBinding,
                adapter,
                this@TeamStandingViewHolder
            )
            pageChangeListener = listener
            pager.addOnPageChangeListener(listener)
        }
    }

    /**
     * A nested class, not an inner one, so it gets the binding, the adapter and the holder passed
     * in explicitly to reach onPageSelectedListener.
     */
    class StandingPageChangeListener(
        private val binding: TeamGalleryBinding,
        private val adapter: StandingsPagerAdapter,
        private val holder: TeamStandingViewHolder,
    ) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        override fun onPageSelected(position: Int) {
            // The position argument is ignored; realItem indexes both the adapter models and the
            // indicator.
            val index = binding.pager.realItem
            val model = adapter.models[index]
            binding.pageIndicator.setSelection(index)
            holder.onPageSelectedListener.invoke(model)

            // Only the child views currently attached to the pager are updated. When currentSeason
            // is null, Kotlin's nullable hashCode gives 0 for the comparison.
            val viewsCount = binding.pager.childCount
            for (i in 0 until viewsCount) {
                val view = TeamStatsBinding.bind(binding.pager.getChildAt(i))
                // The shadow is hidden only on pages whose tag matches the selected tournament
                view.overlay.isVisible =
                    view.root.tag != model.currentSeason?.seasonName.hashCode()
            }
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
