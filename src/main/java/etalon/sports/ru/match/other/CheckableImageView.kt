/*
 * An image view that implements Checkable and exposes its checked flag as the state_checked
 * drawable state, so a selector drawable or tint can switch images whenever setChecked or toggle
 * changes the flag.
 */
package etalon.sports.ru.match.other

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import androidx.appcompat.widget.AppCompatImageView

class CheckableImageView(context: Context, attrs: AttributeSet) :
    AppCompatImageView(context, attrs), Checkable {

    private var checked: Boolean = false

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is requested so the merged checked state fits in the returned array.
        val drawableState: IntArray = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            mergeDrawableStates(
                drawableState,
                CHECKED_STATE_SET
            )
        }
        return drawableState
    }

    override fun isChecked(): Boolean {
        return checked
    }

    override fun setChecked(checked: Boolean) {
        // Skipping equal values avoids needless drawable-state rebuilds.
        if (this.checked != checked) {
            this.checked = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !this.checked
    }

    companion object {
        private val CHECKED_STATE_SET: IntArray =
            intArrayOf(android.R.attr.state_checked)
    }
}
