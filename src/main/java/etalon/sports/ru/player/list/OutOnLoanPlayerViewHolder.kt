/*
 * Binds one loaned-out player's career entry into a row that shows a localized position label, a
 * display name and the name of the team the player is on loan to. The click listener is attached
 * once in init and reads the last entry stored by bind, so each click reports whatever the row
 * currently shows, and bind must run before any click.
 */
package etalon.sports.ru.player.list

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding3.PlayerScoreBinding
import etalon.sports.ru.extension.appendSpace
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.player.StringRes
import app.career.CareerData
import app.player.PlayerPosition

class OutOnLoanPlayerViewHolder(
    view: View,
    clickListener: (CareerData) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Set by bind and read by the click listener from init; a click before the first bind would
     * hit an uninitialized lateinit property.
     */
    private lateinit var item: CareerData
    private val viewBinding by viewBinding(PlayerScoreBinding::bind)

    private fun CareerData.position(): PlayerPosition = career.player.position

    fun bind(model: CareerData) {
        item = model

        with(viewBinding) {
            // This when is used as a value with no else branch, so it must cover all five
            // PlayerPosition values, and adding a position requires a branch here.
            awayScoreView.text = when (model.position()) {
                PlayerPosition.GOALKEEPER -> root.getStringRes(StringRes.positionGoalkeeper)
                PlayerPosition.DEFENDER -> root.getStringRes(StringRes.positionDefender)
                PlayerPosition.MIDFIELDER -> root.getStringRes(StringRes.positionMidfielder)
                PlayerPosition.FORWARD -> root.getStringRes(StringRes.positionForward)
                PlayerPosition.UNKNOWN -> root.getStringRes(StringRes.positionUnknown)
            }

            homeScoreView.text = SpannableStringBuilder().apply {
                // Uses the single name field only when both parts are empty; if only the first
                // name is empty, the output is still the appendSpace separator followed by the
                // last name.
                if (model.career.player.firstName.isEmpty() && model.career.player.lastName.isEmpty()) {
                    append(model.career.player.name)
                } else {
                    append(model.career.player.firstName)
                    appendSpace()
                    append(model.career.player.lastName)
                }
            }

            // A loan with no team gives an empty label instead of null text.
            timeView.text = model.career.teamLoanOut?.name ?: ""
        }
    }

    init {
        viewBinding.root.setOnClickListener {
            clickListener(
                item
            )
        }
    }
}
