/*
 * Binds one season of a goals-and-assists chart. Goals size a divider bar and assists size a
 * footer bar, both 8dp wide. The two counts and a two-year season label go into text views.
 */
package etalon.sports.ru.player.profile

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding3.PlayerStatsBinding2
import items.StatGoalsAssistsItem

class PlayerSummaryGoalsHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(PlayerStatsBinding2::bind)

    fun bind(model: StatGoalsAssistsItem) = with(viewBinding) {

        val scale = root.context.resources.displayMetrics.density
        val pixels = (DIVIDER_SCALE * scale).toInt()
        val height: Int

        // Footer height in dp is assists times 4 from 2 up, 8 for one assist and 0 for none. Any
        // goals add 8, so 3 assists and 1 goal give 20dp. The range branch is reached only for
        // exactly one assist.
        if (model.assists >= LAYOUT_LEVEL_SMALL && model.goals == ZERO) {
            height = ((model.assists * COMMON_MULTIPLIER).toFloat() * scale).toInt()
        } else if (model.assists >= LAYOUT_LEVEL_SMALL && model.goals > ZERO) {
            height = ((model.assists * COMMON_MULTIPLIER + COMMON_SCALE).toFloat() * scale).toInt()
        } else if (model.assists in 1..LAYOUT_LEVEL_SMALL && model.goals > ZERO) {
            height = (SCALE * scale).toInt()
        } else if (model.assists != ZERO) {
            height = (COMMON_SCALE * scale).toInt()
        } else {
            height = (ZERO_NUMBER * scale).toInt()
        }

        val layoutFooter = LinearLayout.LayoutParams(pixels, height)
        val dividerHeight: Int

        // Divider height in dp is goals times 4 from 2 up, so 5 goals give 20dp, 8 for one goal
        // and 0 for none.
        if (model.goals >= LAYOUT_LEVEL_SMALL) {
            dividerHeight = ((model.goals * COMMON_MULTIPLIER).toFloat() * scale).toInt()
        } else if (model.goals != ZERO) {
            dividerHeight = (COMMON_SCALE * scale).toInt()
        } else {
            dividerHeight = ZERO
        }

        val layoutDivider = LinearLayout.LayoutParams(pixels, dividerHeight)

        // The minus-8dp margin offsets the 8dp added to the footer when there are goals. Because
        // the params are new on each bind, a later row without goals loses the margin.
        if (model.assists > ZERO && model.goals > ZERO) {
            layoutFooter.bottomMargin = (-INDENT * scale).toInt()
        }

        dividerView.layoutParams = layoutDivider
        footerView.layoutParams = layoutFooter

        subtitleView.text = model.goals.toString()
        titleView.text = model.assists.toString()

        captionView.text = SpannableStringBuilder().apply {
            append((model.year.toInt() - 1).toString())
            append(BREAK_LINE)
            append(model.year)
        }
    }

    private companion object {

        const val ZERO = 0

        const val COMMON_MULTIPLIER = 4

        const val SCALE = 16F

        const val COMMON_SCALE = 8F

        const val ZERO_NUMBER = 0F

        const val DIVIDER_SCALE = 8F

        const val INDENT = 8

        const val LAYOUT_LEVEL_SMALL = 2

        const val BREAK_LINE = '\n'
    }
}
