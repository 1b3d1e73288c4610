/*
 * Shows one league as a checkable row with its title, its check state and a circular icon, and
 * reports taps to the listener as a requested check state plus the league id. bind must run before
 * the row can be tapped, because the click handler reads the lateinit item that bind sets.
 */
package etalon.sports.ru.feed.personalize.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.extension.loadCircleImage
import app.feed.binding.CheckableLinearBinding as ItemPersonalizedFeedFullLeagueBinding
import model.PersonalizedLeagueItem

class FullLeagueViewHolder(
    view: View,
    private val personalizedFeedClickListener: (checked: Boolean, item: String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: ItemPersonalizedFeedFullLeagueBinding by viewBinding(ItemPersonalizedFeedFullLeagueBinding::bind)

    private lateinit var item: PersonalizedLeagueItem

    init {
        viewBinding.root.setOnClickListener {
            // Sends the opposite of the current checkbox state as the desired state; the checkbox
            // itself is not flipped here and only changes when bind runs again.
            personalizedFeedClickListener(!viewBinding.checkBox.isChecked, item.id)
        }
    }

    fun bind(model: PersonalizedLeagueItem) {
        item = model

        viewBinding.titleText.text = item.title
        viewBinding.checkBox.isChecked = item.isChecked
        viewBinding.icon.loadCircleImage(model.imageUrl)
    }
}
