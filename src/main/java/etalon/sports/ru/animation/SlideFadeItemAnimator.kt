/*
 * Slides list items up into place while fading them in, and slides them down a quarter of their
 * height while fading them out. resetViewHolder sets the same offset and zero alpha that the
 * remove animation ends at, and the add animation moves away from that pose to zero offset and
 * full opacity. Change animations are declined.
 */
package etalon.sports.ru.animation

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

class SlideFadeItemAnimator : BaseItemAnimator() {
    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        ViewCompat.animate(holder.itemView)
            .translationY(0f)
            .alpha(1f)
            .setDuration(addDuration)
            .setStartDelay(startDelay)
            .setListener(AddAnimationListener(holder))
            .withStartAction(addStartAction(holder))
            .start()
    }

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        ViewCompat.animate(holder.itemView)
            .translationY(holder.itemView.height * 0.25f)
            .alpha(0f)
            .setDuration(removeDuration)
            .setStartDelay(startDelay)
            .setListener(RemoveAnimationListener(holder))
            .withStartAction(removeStartAction(holder))
            .start()
    }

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
        // False tells RecyclerView that no pending animation was queued, so changed items get no
        // animation from this class.
        return false
    }
}
