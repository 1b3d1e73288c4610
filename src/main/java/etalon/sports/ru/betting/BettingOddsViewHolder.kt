/*
 * Holds one odds banner row. bind stores the BettingModel, loads the bookmaker logo and shows
 * either three odds or a fallback text, colored from the bookmaker's primaryColor string. It also
 * shows or hides the bottom divider. The click listener set once in init reads the stored model at
 * click time, so it reports the url and status of the latest bind. The drawing matches the
 * bindOdds extension, plus the divider toggle.
 */
package etalon.sports.ru.betting

import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.bumptech.glide.Glide
import databinding.ItemBettingLargeBannerWithDividerBinding
import etalon.sports.ru.extension.appendSpace
import etalon.sports.ru.extension.getStringRes
import models.BettingModel
import status.MatchStatus

class BettingOddsViewHolder(
    view: View,
    onClickBettingListener: (String, MatchStatus) -> Unit,
): RecyclerView.ViewHolder(view) {

    /**
     * Set by bind, then read by the click listener and by the delegate's attach callback; reading
     * it before the first bind throws UninitializedPropertyAccessException.
     */
    lateinit var model: BettingModel
    private val viewBinding by LazyViewBindingProperty<RecyclerView.ViewHolder, ItemBettingLargeBannerWithDividerBinding>() { viewHolder ->
        ItemBettingLargeBannerWithDividerBinding.bind(viewHolder.itemView)
    }

    init {
        // Registered once per holder rather than in bind, so recycling never stacks listeners.
        view.setOnClickListener {
            onClickBettingListener(model.bookmaker.url, model.status)
        }
    }

    fun bind(model: BettingModel) {
        this.model = model
        val match = model.bookmaker

        // The width is fixed at 56 dp and the height comes from the logo model, both scaled by
        // density and truncated; at density 3.0 a height of 24 gives 168 by 72 px.
        Glide.with(viewBinding.root)
            .load(match.logo.url)
            .override(
                (56 * viewBinding.root.context.resources.displayMetrics.density).toInt(),
                (match.logo.height * viewBinding.root.context.resources.displayMetrics.density).toInt()
            )
            .into(viewBinding.ivLogo)

        val odds = model.odds
        // INVISIBLE rather than GONE keeps both the odds row and the fallback text in the layout,
        // so switching between them leaves the row height unchanged.
        if (odds != null) {
            viewBinding.ltOdds.isVisible = true
            viewBinding.txtNoOdds.isInvisible = true

            viewBinding.txtHome.text = buildOddsText(
                getStringRes(viewBinding.root, R.string.betting_odds_home), odds.home
            )
            viewBinding.txtDraw.text = buildOddsText(
                getStringRes(viewBinding.root, R.string.betting_odds_draw), odds.draw
            )
            viewBinding.txtAway.text = buildOddsText(
                getStringRes(viewBinding.root, R.string.betting_odds_away), odds.away
            )

            // toColorInt uses Color.parseColor and throws on an unparseable primaryColor. The cell
            // backgrounds below must be GradientDrawables or the casts throw; their 2 dp stroke at
            // density 2.625 is 5.25, truncated to 5 px.
            viewBinding.txtHome.setTextColor(model.bookmaker.primaryColor.toColorInt())
            viewBinding.txtDraw.setTextColor(model.bookmaker.primaryColor.toColorInt())
            viewBinding.txtAway.setTextColor(model.bookmaker.primaryColor.toColorInt())

            (viewBinding.txtHome.background as GradientDrawable)
                .setStroke(
                    (2 * viewBinding.txtHome.context.resources.displayMetrics.density).toInt(),
                    model.bookmaker.primaryColor.toColorInt()
                )

            (viewBinding.txtDraw.background as GradientDrawable)
                .setStroke(
                    (2 * viewBinding.txtDraw.context.resources.displayMetrics.density).toInt(),
                    model.bookmaker.primaryColor.toColorInt()
                )

            (viewBinding.txtAway.background as GradientDrawable)
                .setStroke(
                    (2 * viewBinding.txtAway.context.resources.displayMetrics.density).toInt(),
                    model.bookmaker.primaryColor.toColorInt()
                )
        } else {
            // Without odds, the fallback text shows bonusNoOddsText and gets the same colored 2 dp
            // outline as the odds cells.
            viewBinding.ltOdds.isInvisible = true
            viewBinding.txtNoOdds.isVisible = true

            (viewBinding.txtNoOdds.background as GradientDrawable).setStroke(
                (2 * viewBinding.txtNoOdds.context.resources.displayMetrics.density).toInt(),
                model.bookmaker.primaryColor.toColorInt()
            )
            viewBinding.txtNoOdds.text = model.bookmaker.bonusNoOddsText
            viewBinding.txtNoOdds.setTextColor(model.bookmaker.primaryColor.toColorInt())
        }

        // Tinted after both branches, so the arrow follows each newly bound bookmaker.
        DrawableCompat.setTint(viewBinding.ivArrow.background, model.bookmaker.primaryColor.toColorInt())

        viewBinding.txtTeamNames.text = SpannableStringBuilder().apply {
            append(match.bonusButton)
            appendSpace()
            append(match.bonusButtonText)
        }
        // A false showDivider sets the divider to GONE and frees its space, unlike the INVISIBLE
        // toggles above.
        viewBinding.dividerBottom.isVisible = model.showDivider
    }

    /**
     * Label, then appendSpace's output, then value.toString(); 2f prints as "2.0", and 1.85f as
     * "1.85".
     */
    private fun buildOddsText(label: String, value: Float): SpannableStringBuilder {
        return SpannableStringBuilder().apply {
            append(label)
            appendSpace()
            append(value.toString())
        }
    }

    companion object
}
