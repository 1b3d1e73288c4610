/*
 * Holds one subscribe row: the binding is resolved lazily from itemView, and bind only swaps the
 * title text.
 */
package etalon.sports.ru.content.billing

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.LinearCardBinding

class BuySubscribeViewHolder(
    view: View,
    private val buySubscribeListener: () -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: LinearCardBinding by viewBinding {
        LinearCardBinding.bind(it.itemView)
    }

    /**
     * The click listener is set once per holder here, so rebinding never stacks listeners.
     */
    init {
        viewBinding.titleText.setOnClickListener { buySubscribeListener() }
    }

    fun bind(model: SubscribeItem) {
        viewBinding.titleText.setText(model.actionText)
    }
}
