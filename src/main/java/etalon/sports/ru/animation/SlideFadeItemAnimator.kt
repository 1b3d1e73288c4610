package etalon.sports.ru.animation

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class SlideFadeItemAnimator : BaseItemAnimator() {
    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        ViewCompat.d(holder.itemView)
            .l(0f)
            .a(1f)
            .d(addDuration)
            .e(startDelay)
            .f(AddAnimationListener(holder))
            .h(addStartAction(holder))
            .j()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        ViewCompat.d(holder.itemView)
            .l(holder.itemView.height * 0.25f)
            .a(0f)
            .d(removeDuration)
            .e(startDelay)
            .f(RemoveAnimationListener(holder))
            .h(removeStartAction(holder))
            .j()
    }

    /**
     * Uses the same quarter-height offset and zero that animateRemoveImpl passes. A view 200 px
     * tall gets translationY 50.
     */
    override fun resetViewHolder(holder: RecyclerView.ViewHolder) {
        holder.itemView.run {
            translationY = height * 0.25f
        }
        holder.itemView.alpha = 0f
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        // Returning false tells RecyclerView that no change animation was scheduled for this pair.
        return false
    }
}
