package etalon.sports.ru.content.billing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.databinding.ItemNewsSubscribeDisableAdsBinding

class BuySubscribeViewHolder(
    view: View,
    private val buySubscribeListener: () -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemNewsSubscribeDisableAdsBinding by viewBinding {
        ItemNewsSubscribeDisableAdsBinding.bind(it.itemView)
    }

    /**
     * The listener does not depend on the bound item, so it is set once per holder instead of on
     * every bind.
     */
    init {
        viewBinding.titleText.setOnClickListener { buySubscribeListener() }
    }

    fun bind(model: SubscribeItem) {
        viewBinding.titleText.setText(model.actionText)
    }
}
