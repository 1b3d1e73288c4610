/*
 * Renders a team's recent results: each bind clears the container and inflates one header per
 * decided match. Each header shows the opponent's logo in grayscale and a coloured win, lose or
 * draw label. The outcome is read from the side of the team whose home logo key is checked, so a
 * HOME or AWAY winner flips depending on where that team played. The views for the first and last
 * list entries get extra padding on their inner side.
 */
package etalon.sports.ru.team

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import resources.ColorIds
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.team.databinding.ItemTeamLastMatchListBinding
import teambinding.TeamHeaderBinding

class TeamLastMatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(BindingFactory)

    /**
     * This is 12 dp converted to pixels and truncated: at density 2.625 it gives 31 px.
     */
    private val lastFivePadding = (12 * view.context.resources.displayMetrics.density).toInt()

    private val inflater by lazy { LayoutInflater.from(itemView.context) }

    fun bind(model: TeamLastMatchesModel) {
        // The holder is recycled, so views from a previous bind must be dropped or the rows would
        // pile up.
        viewBinding.container.removeAllViews()
        model.lastFiveList.forEachIndexed { index, lastFiveModel ->
            val match = lastFiveModel.match
            // Entries without a match or with an undecided result are skipped, so fewer views than
            // lastFiveList entries can appear.
            if (match != null && match.winner != MatchOutcome.UNKNOWN) {
                val binding = TeamHeaderBinding.inflate(inflater)
                // The opponent's logo is shown, so pick the side that is not the app's own team
                val isAtHome = match.home?.logo?.image == "borussia_dortmund"
                val image = if (isAtHome) match.away else match.home
                binding.logo.loadImage(image?.logo?.homeImage?.main)
                // For example, a home logo key equal to the checked one with winner HOME means
                // that team won at home, so onWin runs; the same match with winner AWAY gives
                // onLose.
                when (match.winner) {
                    MatchOutcome.HOME ->
                        if (isAtHome) {
                            binding.title.onWin()
                        } else {
                            binding.title.onLose()
                        }
                    MatchOutcome.AWAY ->
                        if (isAtHome) {
                            binding.title.onLose()
                        } else {
                            binding.title.onWin()
                        }
                    MatchOutcome.DRAW -> binding.title.onDraw()
                    // This case is already excluded by the check above, and the branch does
                    // nothing.
                    MatchOutcome.UNKNOWN -> Unit
                }
                // The index counts positions in lastFiveList, not shown views, so if entry 0 was
                // skipped no view gets this padding.
                if (index == 0) {
                    binding.root.setPadding(0, 0, lastFivePadding, 0)
                }
                // With a single entry both checks pass, and this call replaces the right padding
                // with left padding, because setPadding sets all four sides.
                if (index == model.lastFiveList.lastIndex) {
                    binding.root.setPadding(lastFivePadding, 0, 0, 0)
                }
                // Logos are shown in grayscale
                val colorMatrix = ColorMatrix()
                colorMatrix.setSaturation(0f)
                binding.logo.colorFilter = ColorMatrixColorFilter(colorMatrix)
                viewBinding.container.addView(binding.root)
            }
        }
    }

    private fun TextView.onWin() {
        setTextColor(ContextCompat.getColor(context, ColorIds.resultWin))
        text = context.getString(R.string.win)
    }

    private fun TextView.onLose() {
        setTextColor(ContextCompat.getColor(context, ColorIds.resultLose))
        text = context.getString(R.string.lose)
    }

    private fun TextView.onDraw() {
        setTextColor(ContextCompat.getColor(context, ColorIds.resultDraw))
        text = context.getString(R.string.draw)
    }

    companion object {

        /**
         * Binds the already inflated itemView rather than inflating a new layout, and is used by
         * the viewBinding delegate above.
         */
        private object BindingFactory : Function1<RecyclerView.ViewHolder, ItemTeamLastMatchListBinding> {

            override fun invoke(viewHolder: RecyclerView.ViewHolder) = ItemTeamLastMatchListBinding.bind(viewHolder.itemView)
        }
    }
}
