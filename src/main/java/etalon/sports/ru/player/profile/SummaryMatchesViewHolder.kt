package etalon.sports.ru.player.profile

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import app.binding3.PlayerRatingBinding
import playeritems.SummaryMatchesItem

class SummaryMatchesViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by LazyViewBindingProperty<RecyclerView.ViewHolder, PlayerRatingBinding> { viewHolder ->
        PlayerRatingBinding.bind(viewHolder.itemView)
    }

    fun bind(model: SummaryMatchesItem) {
        // Shares of the total, in percent
        val awayPercent = model.awayCount() / (model.awayCount() + model.homeCount()).toFloat() * 100
        val homePercent = model.homeCount() / (model.awayCount() + model.homeCount()).toFloat() * 100
        with(viewBinding) {
            awayValueText.text = model.awayCount().toString()
            homeValueText.text = model.homeCount().toString()

            // The two bars get complementary shares, so together they fill 100.
            awayProgress.setProgressWithAnimation(awayPercent)
            homeProgress.setProgressWithAnimation(homePercent)
        }
    }
}
