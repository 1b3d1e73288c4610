/*
 * Draws one upcoming-match row: team logos and names, an optional odds block, and a bottom divider
 * whose top margin depends on that block. The delegate calls bind for each position, and bind
 * stores the model in item. The click listeners are set up once in init but read item at click
 * time, so a recycled holder always reports the match it currently shows.
 */
package etalon.sports.ru.match.world.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.betting.bindOdds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.loadImageWithPlaceholder
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.databinding.ItemWorldFootballMatchNextBinding
import etalon.sports.ru.match.other.MatchHelper
import matches.MatchItem

class NextMatchViewHolder(
    view: View,
    private val clickListener: (MatchItem) -> Unit,
    private val onClickBettingListener: (String, String) -> Unit
) : RecyclerView.ViewHolder(view) {


    private val viewBinding: ItemWorldFootballMatchNextBinding by viewBinding(ItemWorldFootballMatchNextBinding::bind)

    /**
     * Only bind sets this. A click or attach before the first bind would throw, because the
     * lateinit property is still uninitialized.
     */
    lateinit var item: MatchItem

    init {
        viewBinding.root.setOnClickListener { clickListener.invoke(item) }

        // Passes the first betting's bookmaker url and id. With no bettings the tap does nothing.
        viewBinding.ltBetting.root.setOnClickListener {
            item.bettings.firstOrNull()?.let { betting ->
                onClickBettingListener.invoke(betting.bookmaker.url, betting.bookmaker.id)
            }
        }
    }

    fun bind(model: MatchItem) {
        item = model
        val betting = item.bettings.firstOrNull()

        with(viewBinding) {
            // A missing home or away side passes a null url to the loader, together with the
            // placeholder drawable.
            imgHomeTeam.loadImageWithPlaceholder(
                model.home?.let {
                    MatchHelper.logoUrl(
                        team = it,
                        isCommentsEnabled = RemoteConfigManager.isCommentsEnabled
                    )
                },
                DrawableIds.ic_team_logo_placeholder
            )

            imgAwayTeam.loadImageWithPlaceholder(
                model.away?.let {
                    MatchHelper.logoUrl(
                        team = it,
                        isCommentsEnabled = RemoteConfigManager.isCommentsEnabled
                    )
                },
                DrawableIds.ic_team_logo_placeholder
            )

            rightText.text = model.home?.team?.name ?: ""
            subtitleText.text = model.away?.team?.name ?: ""

            // The block is shown only when the flag and an actual first betting agree, so bindOdds
            // never receives null.
            if (model.hasBetting && betting != null) {
                ltBetting.root.isVisible = true
                ltBetting.bindOdds(betting)
            } else {
                ltBetting.root.isVisible = false
            }

            bottomDivider.visibility = if (model.showDivider) View.VISIBLE else View.GONE

            // The divider sits closer when the betting block is shown
            val layoutParamsDivider = bottomDivider.layoutParams as? ConstraintLayout.LayoutParams
            // This reads the visibility set just above, so the margin follows the same betting
            // decision.
            if (ltBetting.root.visibility == View.VISIBLE) {
                layoutParamsDivider?.setMargins(0, smallMargin, 0, 0)
            } else {
                layoutParamsDivider?.setMargins(0, largeMargin, 0, 0)
            }
            // Assigning the params back makes the view apply the changed margin.
            bottomDivider.layoutParams = layoutParamsDivider
        }
    }

    /**
     * These are 16 dp and 24 dp in pixels; at density 2.0 they come to 32 and 48 px. Property
     * initializers run during construction, so both are ready before any bind call even though
     * they are declared last.
     */
    private val smallMargin = (16 * itemView.context.resources.displayMetrics.density).toInt()
    private val largeMargin = (24 * itemView.context.resources.displayMetrics.density).toInt()
}
