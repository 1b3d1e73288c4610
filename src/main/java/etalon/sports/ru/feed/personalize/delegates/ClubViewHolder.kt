/*
 * Shows one club row with a title, an optional subtitle, a checkbox and an image loaded by Glide.
 * A click anywhere on the row sends the listener the inverted checkbox state and the bound club's
 * id.
 */
package etalon.sports.ru.feed.personalize.delegates

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.feed.binding.CheckableItemBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import model.TagFeedClub

class ClubViewHolder(
    view: View,
    // param isChecked: true if the checkbox is currently checked
    // param id: id of clicked club
    private val personalizedFeedClickListener: (isChecked: Boolean, id: String) -> Unit
) : RecyclerView.ViewHolder(view) {
    private val viewBinding: CheckableItemBinding by viewBinding { it -> CheckableItemBinding.bind(it.itemView) }

    /**
     * bind must run before any click, since onClick reads this lateinit field.
     */
    private lateinit var item: TagFeedClub

    init {
        viewBinding.root.setOnClickListener(this::onClick)
    }

    private fun onClick(view: View) {
        // The checkbox is not changed here; the row only changes when it is bound again.
        val newCheckedValue = !viewBinding.checkBox.isChecked
        personalizedFeedClickListener(newCheckedValue, item.id)
    }

    fun bind(model: TagFeedClub) {
        item = model
        viewBinding.apply {
            titleText.text = item.title
            subtitleText.text = item.subtitle.orEmpty()
            checkBox.isChecked = item.selected
            Glide.with(itemView.context).load(item.imageUrl).into(icon)
        }
    }
}
