/*
 * Shows a possession row. Each team's value is formatted through the possessionValue string,
 * drives an animated progress view and sits beside that team's loaded logo. isHomeTeam toggles the
 * live indicator and the stripe.
 */
package etalon.sports.ru.match.item.statistic

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadImage
import etalon.sports.ru.match.MatchStrings
import app.binding2.ScoreHeaderBinding as ItemMatchStatisticPossessionBinding

/**
 * The suppression covers the getString calls below that pass an Int into possessionValue.
 */
@SuppressLint("StringFormatInvalid")
class MatchStatisticPossessionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding { ItemMatchStatisticPossessionBinding.bind(it.itemView) }

    fun bind(model: MatchStatisticPossessionModel) {
        with(viewBinding) {
            with(matchTime) {
                // The home value fills matchTime and animates awayProgress; the guest value below
                // fills awayScore and homeProgress, using the views as named.
                text = root.context.getString(MatchStrings.possessionValue, model.possessionHome)
            }
            awayProgress.setProgressWithAnimation(model.possessionHome)
            with(homeLogo) {
                loadImage(model.logoHome)
            }
            awayScore.text = root.context.getString(MatchStrings.possessionValue, model.possessionGuest)
            homeProgress.setProgressWithAnimation(model.possessionGuest)
            with(awayLogo) {
                loadImage(model.logoGuest)
            }
            setBackgroundsVisibility(liveIndicator, stripe, model.isHomeTeam)
        }
    }

    private fun setBackgroundsVisibility(
        liveIndicator: View,
        stripe: View,
        isHomeTeam: Boolean
    ) {
        // With isHomeTeam true, liveIndicator shows and stripe leaves the layout; with false the
        // reverse, so every bind sets both views.
        liveIndicator.isVisible = isHomeTeam
        stripe.isGone = isHomeTeam
    }
}
