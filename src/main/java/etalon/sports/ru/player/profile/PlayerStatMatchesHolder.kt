/*
 * Binds one bar of a matches-per-season chart. The match count sets the height of a 16dp-wide bar
 * and is also shown as a number. The season label is built from the year.
 */
package etalon.sports.ru.player.profile

import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.binding3.PlayerNoteBinding
import items.StatMatchesItem

class PlayerStatMatchesHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(PlayerNoteBinding::bind)

    fun bind(model: StatMatchesItem) = with(viewBinding) {

        val scale = root.context.resources.displayMetrics.density
        val pixels = (SCALE * scale).toInt()
        val dividerHeight: Int

        // Heights are in dp. Zero matches gives no bar, 1 to 8 give a flat 16dp, and above 8 the
        // bar is twice the count, so 10 matches at density 2 give 20dp, or 40px.
        if (model.totalMatches > LAYOUT_LEVEL_BIG) {
            dividerHeight = ((model.totalMatches * COMMON_MULTIPLIER).toFloat() * scale).toInt()
        } else if (model.totalMatches != ZERO) {
            dividerHeight = (SCALE * scale).toInt()
        } else {
            dividerHeight = ZERO
        }

        // New params on each bind stop a recycled holder from keeping an earlier height.
        val layout = LinearLayout.LayoutParams(pixels, dividerHeight)
        layout.gravity = Gravity.BOTTOM
        dividerView.layoutParams = layout

        nameView.text = model.totalMatches.toString()

        // The label is the year minus one over the year, so "2021" reads "2020" then "2021". The
        // year must parse with toInt.
        valueView.text = SpannableStringBuilder().apply {
            append((model.year.toInt() - 1).toString())
            append(BREAK_LINE)
            append(model.year)
        }

    }

    private companion object {
        const val ZERO = 0
        const val COMMON_MULTIPLIER = 2
        const val SCALE = 16F
        const val LAYOUT_LEVEL_BIG = 8
        const val BREAK_LINE = '\n'
    }

}
