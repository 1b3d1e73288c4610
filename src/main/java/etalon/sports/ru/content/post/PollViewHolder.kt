/*
 * Fills a poll group view from a PollModel. The options are set first, then the user's earlier
 * choice is marked if one exists, and a listener forwards option clicks as poll id, option id and
 * option text.
 */
package etalon.sports.ru.content.post

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.PollModel
import app.content.model2.PollOptionModel
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.PollGroupOnlyBinding
import etalon.sports.ru.content.ui.poll.ItemListener

class PollViewHolder(
    view: View,
    private val pollListener: (String, String, String) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(PollGroupOnlyBinding::bind)

    fun bind(model: PollModel) {
        viewBinding.pollGroup.also {
            it.setValueList(model.optionList)
            // If voteInfo, votedOption or its id is null, no result is marked.
            model.voteInfo?.votedOption?.id?.let { id ->
                it.setPollResult(id)
            }

            // The listener captures this bind's model, so clicks report the poll currently shown
            // in the row.
            it.setPollListener(object : ItemListener {
                override fun onItemClicked(option: PollOptionModel) {
                    pollListener(model.id, option.id, option.text)
                }
            })
        }
    }
}
