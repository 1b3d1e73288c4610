/*
 * Shows the single "all" row of the personalized feed: a fixed title string and a fixed icon, with
 * only the check state and the id taken from the model. Taps report the requested state and the id
 * to the listener, and bind must have run first because the handler reads the lateinit item.
 */
package etalon.sports.ru.feed.personalize.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.content.R as ContentR
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.feed.R
import app.feed.binding.CheckableLinearBinding as ItemPersonalizedFeedFullLeagueBinding
import model.PersonalizedItem

class PersonalizedItemViewHolder(
    view: View,
    private val personalizedFeedClickListener: (checked: Boolean, item: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemPersonalizedFeedFullLeagueBinding by viewBinding(ItemPersonalizedFeedFullLeagueBinding::bind)
    private lateinit var item: PersonalizedItem

    init {
        viewBinding.root.setOnClickListener {
            // Reports the inverse of the shown state; the checkbox only updates on the next bind.
            personalizedFeedClickListener(!viewBinding.checkBox.isChecked, item.id)
        }
    }

    fun bind(model: PersonalizedItem) {
        item = model

        // The title comes from a string resource rather than the model, so every PersonalizedItem
        // row shows the same text.
        viewBinding.titleText.text = viewBinding.root.getStringRes(ContentR.string.personalized_feed_all)
        viewBinding.checkBox.isChecked = item.isChecked
        viewBinding.icon.setImageResource(R.drawable.ic_personalized_feed_all)
    }
}
