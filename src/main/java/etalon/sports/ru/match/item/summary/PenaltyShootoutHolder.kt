/*
 * Draws a penalty shootout as two rows of small result markers and two columns of player names,
 * with home at the bottom and away at the top. bind groups the kicks by team, removes the markers
 * it added on the previous bind, and adds one marker per kick plus empty ones up to five. It then
 * hands the marker ids to the flowBottom and flowTop helpers. The id lists persist across binds so
 * a recycled holder can find its old markers, and each name's click passes that kick's player to
 * the callback.
 */
package etalon.sports.ru.match.item.summary

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.binding2.FlowGroupBinding
import app.match.events.PenaltyShootoutEntity
import app.match.model.PlayerRef
import resources.ColorIds
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.getColorCompat
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.ShotOutcome

class PenaltyShootoutHolder(view: View, private val onPlayerClickListener: (PlayerRef?) -> Unit) : RecyclerView.ViewHolder(view) {
    private val viewBinding: FlowGroupBinding by viewBinding { FlowGroupBinding.bind(itemView) }
    /**
     * Ids of the home markers added on the last bind; flowBottom references them, and the next
     * bind removes their views.
     */
    private val homeViewIds = mutableListOf<Int>()
    private val awayViewIds = mutableListOf<Int>()

    /**
     * The view needs its id set before this call, because the id is what gets recorded.
     */
    private fun addViewId(view: View, list: MutableList<Int>): View {
        list.add(view.id)
        return view
    }


    private fun attachIconToLayout(layout: ConstraintLayout, view: View) {
        // Converts 12 dp to pixels; at density 2.0 this gives 24 px per side.
        val iconSizePx = (12 * layout.context.resources.displayMetrics.density).toInt()
        val layoutParams = ConstraintLayout.LayoutParams(iconSizePx, iconSizePx)
        layoutParams.marginStart = (8 * layout.context.resources.displayMetrics.density).toInt()

        layout.addView(view, layoutParams)

        // The set is cloned after addView because a view must be a child before it can be
        // constrained; each marker is pinned to the top start corner.
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.connect(view.id, ConstraintSet.START, layout.id, ConstraintSet.START)
        constraintSet.connect(view.id, ConstraintSet.TOP, layout.id, ConstraintSet.TOP)
        constraintSet.applyTo(layout)
    }

    private fun createTeamLayoutParams(view: View, s: String): LinearLayout.LayoutParams {
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // Home names align to the end of their column and away names to the start.
        params.gravity = if (isHomeTeam(s)) Gravity.END else Gravity.START
        params.topMargin = (12 * view.context.resources.displayMetrics.density).toInt()
        return params
    }

    private fun isHomeTeam(s: String): Boolean {
        return s == "home"
    }

    private fun createPlayerTextView(
        view: View,
        s: String,
        j: PenaltyShootoutEntity
    ): TextView {
        val playerTextView = TextView(view.context)
        // The listener captures the kick, so a click reports its player, which may be null.
        playerTextView.setOnClickListener {
            onPlayerClicked(j, it)
        }
        playerTextView.text = j.player?.name
        playerTextView.setTextColor(playerTextView.getColorCompat(ColorIds.player_name_text))
        playerTextView.gravity = Gravity.CENTER_VERTICAL
        playerTextView.compoundDrawablePadding =
            (8 * playerTextView.context.resources.displayMetrics.density).toInt()

        // Any status other than SCORED gets the missed icon, while markers use an empty background
        // for other statuses.
        val iconRes = when (j.status) {
            ShotOutcome.SCORED -> DrawableIds.ic_penalty_goal
            ShotOutcome.MISSED -> DrawableIds.ic_penalty_missed
            else -> DrawableIds.ic_penalty_missed
        }
        // Home players have the icon on the right, away players on the left
        if (isHomeTeam(s)) playerTextView.setRightDrawable(iconRes) else playerTextView.setLeftDrawable(iconRes)
        return playerTextView
    }

    private fun onPlayerClicked(j: PenaltyShootoutEntity, view: View) {
        onPlayerClickListener(j.player)
    }

    private fun TextView.setLeftDrawable(res: Int) {
        setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0)
    }

    private fun TextView.setRightDrawable(res: Int) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, res, 0)
    }


    private fun getEventDrawableRes(j: PenaltyShootoutEntity) =
        when (j.status) {
            ShotOutcome.SCORED -> DrawableIds.bg_penalty_goal
            ShotOutcome.MISSED -> DrawableIds.bg_penalty_missed
            else -> DrawableIds.bg_penalty_empty
        }

    private fun createPlaceholderView(view: View, j: PenaltyShootoutEntity): View {
        return View(view.context).apply {
            // A fresh id lets the ConstraintSet and the flow helper address the marker and lets
            // removeViews find it on the next bind.
            id = View.generateViewId()
            setBackgroundResource(getEventDrawableRes(j))
        }
    }

    private fun removeViews(layout: ConstraintLayout, viewIds: List<Int>) {
        viewIds.forEach { id ->
            val viewToRemove = layout.getViewById(id)
            layout.removeView(viewToRemove)
        }
    }

    fun bind(model: MatchSummaryLivePenaltyShootoutModel) {
        with(viewBinding) {
            // Only the groups keyed home and away are drawn; a missing group leaves that team's
            // earlier markers and names in place.
            model.penaltyShootoutList.groupBy { it.team }.let { groupedEvents ->
                with(groupedEvents) {
                    val homeEvents = this[KEY_HOME]
                    homeEvents?.let {
                        // Old markers must be removed before the list is cleared, or they would
                        // remain in the layout with no id left to reach them.
                        removeViews(root, homeViewIds)
                        homeViewIds.clear()
                        it.forEach { j ->
                            attachIconToLayout(
                                root,
                                addViewId(this@PenaltyShootoutHolder.createPlaceholderView(root, j), homeViewIds)
                            )
                        }
                        // Fill the row with empty markers up to five kicks
                        if (it.size < 5)
                            (5 - it.size).takeIf { num -> num > 0 }?.let { num ->
                                repeat(num) {
                                    // Example: three home kicks give three result markers and two
                                    // padding markers, so homeViewIds holds five ids; six kicks
                                    // give six and no padding.
                                    attachIconToLayout(
                                        root,
                                        addViewId(this@PenaltyShootoutHolder.createPlaceholderView(root, PenaltyShootoutEntity()), homeViewIds)
                                    )
                                }
                            }
                        // Names are rebuilt on every bind, one TextView per home kick.
                        containerBottom.removeAllViews()
                        it.forEach { j ->
                            containerBottom.addView(
                                createPlayerTextView(root, KEY_HOME, j),
                                createTeamLayoutParams(root, KEY_HOME)
                            )
                        }
                    }
                    // This runs outside the let, so without home kicks it republishes the ids kept
                    // from the previous bind.
                    flowBottom.referencedIds = homeViewIds.toIntArray()

                    val awayEvents = this[KEY_AWAY]
                    awayEvents?.let {
                        removeViews(root, awayViewIds)
                        awayViewIds.clear()
                        it.forEach { j ->
                            attachIconToLayout(
                                root, addViewId(
                                    this@PenaltyShootoutHolder
                                        .createPlaceholderView(root, j), awayViewIds
                                )
                            )
                        }
                        if (it.size < 5) {
                            (5 - it.size).takeIf { num -> num > 0 }?.let { num ->
                                repeat(num) {
                                    // Away padding follows the home rule: one away kick gives one
                                    // marker plus four empty ones.
                                    attachIconToLayout(
                                        root, addViewId(
                                            this@PenaltyShootoutHolder.createPlaceholderView(
                                                root, PenaltyShootoutEntity()
                                            ), awayViewIds
                                        )
                                    )
                                }
                            }
                        }
                        containerTop.removeAllViews()
                        it.forEach { j ->
                            containerTop.addView(
                                createPlayerTextView(root, KEY_AWAY, j),
                                createTeamLayoutParams(root, KEY_AWAY)
                            )
                        }
                    }
                    flowTop.referencedIds = awayViewIds.toIntArray()
                }
            }
        }

    }


    companion object {
        /**
         * These must equal the team values in the entities for grouping to find them; they also
         * choose name gravity and icon side.
         */
        private const val KEY_HOME = "home"
        private const val KEY_AWAY = "away"
    }

}
