/*
 * Binds one PreviousStatModel row: icon and title come from resources, the value is coloured by
 * its sign, and the dividers are switched by whether the row is last.
 */
package etalon.sports.ru.player.profile

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import resources.ColorIds
import etalon.sports.ru.extension.getStringRes
import app.binding3.PlayerHeaderBinding2
import items.PreviousStatModel

class PreviousStatViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: PlayerHeaderBinding2 by viewBinding(PlayerHeaderBinding2::bind)

    fun bind(model: PreviousStatModel) {
        with(viewBinding) {
            title.setCompoundDrawablesWithIntrinsicBounds(model.iconRes, 0, 0, 0)
            title.text = root.getStringRes(model.titleRes)

            // Only strictly positive values get the positive colour; for example, 3 is positive,
            // while 0 or -2 fall back to neutral.
            if (model.value > 0) {
                subtitle.setTextColor(ContextCompat.getColor(root.context, ColorIds.positive))
            } else {
                subtitle.setTextColor(ContextCompat.getColor(root.context, ColorIds.neutral))
            }

            subtitle.text = model.value.toString()

            // Rows that are not last show the between-stats divider, and the last row shows the
            // bottom one instead, so exactly one of them is visible.
            dividerBetweenStat.isGone = model.isLast
            dividerBottom.isVisible = model.isLast
        }
    }
}

/** The row's two dividers: between stats (headerView) and below the last one (lineView). */
private val PlayerHeaderBinding2.dividerBetweenStat get() = headerView
private val PlayerHeaderBinding2.dividerBottom get() = footerView
