/*
 * Shows national and club goal counts with two progress bars, each sized as that count's share of
 * the combined total.
 */
package etalon.sports.ru.player.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.binding3.PlayerRatingBinding
import items.CareerTotalsItem

class SummaryMatchesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by LazyViewBindingProperty<RecyclerView.ViewHolder, PlayerRatingBinding> { viewHolder ->
        PlayerRatingBinding.bind(viewHolder.itemView)
    }

    fun bind(model: CareerTotalsItem) {
        // Shares of the total, in percent
        val awayPercent = model.nationalGoals / (model.nationalGoals + model.clubGoals).coerceAtLeast(1).toFloat() * 100
        // For example, 3 national and 9 club goals give a total of 12, which yields 25 and 75.
        // When both counts are 0, the divisor is raised to 1, so both shares become 0 rather than
        // dividing by zero.
        val homePercent = model.clubGoals / (model.nationalGoals + model.clubGoals).coerceAtLeast(1).toFloat() * 100
        with(viewBinding) {
            awayValueText.text = model.nationalGoals.toString()
            homeValueText.text = model.clubGoals.toString()

            // Both bars animate to their new values on each bind, including when a recycled holder
            // is rebound.
            awayProgress.setProgressWithAnimation(awayPercent)
            homeProgress.setProgressWithAnimation(homePercent)
        }
    }
}
