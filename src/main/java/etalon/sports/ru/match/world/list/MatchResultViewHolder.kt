/*
 * Shows one finished match row: team logos, the score, team names, optional penalty counts and an
 * optional betting block with a divider below it. Click handlers are attached once in init and
 * read the item field at click time, and bind replaces that field on every reuse, so a tap acts on
 * the last bound match. Each bind sets every optional view's visibility explicitly, because a
 * reused holder would otherwise keep state from its previous match.
 */
package etalon.sports.ru.match.world.list

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import etalon.sports.ru.match.databinding.ItemWorldFootballMatchResultBinding
import etalon.sports.ru.betting.bindOdds
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.extension.applyIfBothNonNull
import etalon.sports.ru.extension.loadImageWithPlaceholder
import etalon.sports.ru.match.DrawableIds
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.other.MatchHelper
import matches.MatchItem

class MatchResultViewHolder(
    view: View,
    clickListener: (item: MatchItem) -> Unit,
    onClickBettingListener: (url: String, type: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemWorldFootballMatchResultBinding by LazyViewBindingProperty { viewHolder: RecyclerView.ViewHolder ->
        ItemWorldFootballMatchResultBinding.bind(viewHolder.itemView)
    }
    private val margin: Int
    private val bettingMargin: Int

    lateinit var item: MatchItem

    private fun setPenaltyVisibility(visible: Boolean) {
        viewBinding.txtHomePenalty.visibility = if (visible) View.VISIBLE else View.GONE
        viewBinding.txtAwayPenalty.visibility = if (visible) View.VISIBLE else View.GONE
    }

    init {
        with(view.context) {
            // Converts dp to pixels: at a density of 2.0, 16 dp gives 32 px and 24 dp gives 48 px,
            // and toInt drops any fraction.
            margin = (16 * resources.displayMetrics.density).toInt()
            bettingMargin = (24 * resources.displayMetrics.density).toInt()
        }
        viewBinding.root.setOnClickListener {
            // item is lateinit, so bind must have run before a click arrives or this read throws.
            clickListener.invoke(item)
        }
        viewBinding.ltBetting.root.setOnClickListener {
            // Only the first betting entry is used; an empty list makes the tap do nothing, and
            // its bookmaker url and id are passed as the url and type arguments.
            item.bettings.firstOrNull()?.let {
                onClickBettingListener.invoke(it.bookmaker.url, it.bookmaker.id)
            }
        }
    }

    fun bind(model: MatchItem) {
        this.item = model
        val betting = item.bettings.firstOrNull()
        with(viewBinding) {
            imgHomeTeam.loadImageWithPlaceholder(
                model.home?.let {
                    MatchHelper.teamLogoUrl(it, RemoteConfigManager.isCommentsEnabled)
                },
                DrawableIds.teamLogoPlaceholder
            )
            imgAwayTeam.loadImageWithPlaceholder(
                model.away?.let {
                    MatchHelper.teamLogoUrl(it, RemoteConfigManager.isCommentsEnabled)
                },
                DrawableIds.teamLogoPlaceholder
            )
            dateText.text =
                root.context.getString(MatchStrings.scoreFormat, model.home?.score ?: 0, model.away?.score ?: 0)
            statusText.text = model.home?.team?.name ?: ""
            awayScore.text = model.away?.team?.name ?: ""
            // Penalties stay hidden when either side is missing
            applyIfBothNonNull(model.home, model.away) { home, away ->
                if (home.penalty > 0 || away.penalty > 0) {
                    setPenaltyVisibility(true)
                    txtHomePenalty.text = "${home.penalty}"
                    txtAwayPenalty.text = "${away.penalty}"
                } else {
                    setPenaltyVisibility(false)
                }
            } ?: setPenaltyVisibility(false)
            // The block needs both the model flag and a first betting entry; otherwise it is
            // hidden so a reused row does not keep old odds.
            if (model.showBetting && betting != null) {
                ltBetting.root.visibility = View.VISIBLE
                ltBetting.bindOdds(betting)
            } else {
                ltBetting.root.visibility = View.GONE
            }
            bottomDivider.visibility = if (model.showDivider) View.VISIBLE else View.GONE
            with(bottomDivider.layoutParams as? ConstraintLayout.LayoutParams) {
                if (this != null) {
                    // The top margin is the 16 dp value while the betting block shows and the 24
                    // dp value while it is hidden; params that are not ConstraintLayout params
                    // skip this.
                    val isVisible = ltBetting.root.visibility == View.VISIBLE
                    if (isVisible) {
                        this.setMargins(0, margin, 0, 0)
                    } else {
                        this.setMargins(0, bettingMargin, 0, 0)
                    }
                }
                bottomDivider.layoutParams = this
            }
        }
    }
}
