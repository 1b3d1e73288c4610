/*
 * Shows a live-assistant event as a single subtitle built from a localized format string.
 */
package etalon.sports.ru.match.item.summary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.match.events.TimedEntity
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.match.MatchStrings
import etalon.sports.ru.match.databinding.ItemMatchSummaryLiveAssistantEventBinding

internal class LiveAssistantEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemMatchSummaryLiveAssistantEventBinding::bind)

    fun bind(entity: TimedEntity) {
        with(viewBinding) {
            // Only the entity's time is used. It fills the format's placeholder, so a time of 45
            // yields the format with 45 substituted.
            subtitle.text = root.context.getString(MatchStrings.liveAssistantEventFormat, entity.time)
        }
    }
}
