/*
 * Queues added and removed items until RecyclerView calls runPendingAnimations, then moves them to
 * running lists and starts the subclass animations, removals first. Four lists hold this state,
 * and isRunning is true while any of them holds an item. A running holder leaves its list only
 * through AddAnimationListener or RemoveAnimationListener. Subclass animations therefore need
 * those listeners to report when they finish and to let dispatchAnimationsFinished fire. A pending
 * holder can also be finished through endAnimation.
 */
package etalon.sports.ru.animation

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Animates the view of each added and removed item with the subclass's animateAddImpl and
 * animateRemoveImpl; an added view starts from the state resetViewHolder gives it. Moves are not
 * animated: the view takes its new place at once.
 */
abstract class BaseItemAnimator : SimpleItemAnimator() {

    var startDelay = 0L

    private val pendingAdds = mutableListOf<RecyclerView.ViewHolder>()
    private val pendingRemoves = mutableListOf<RecyclerView.ViewHolder>()
    private val runningAdds = mutableListOf<RecyclerView.ViewHolder>()
    private val runningRemoves = mutableListOf<RecyclerView.ViewHolder>()

    protected abstract fun animateAddImpl(holder: RecyclerView.ViewHolder)

    protected abstract fun animateRemoveImpl(holder: RecyclerView.ViewHolder)

    protected abstract fun resetViewHolder(holder: RecyclerView.ViewHolder)

    /**
     * endAnimation first clears any pending entry for the holder, so it is queued only once;
     * returning true asks RecyclerView to call runPendingAnimations.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        resetViewHolder(holder)
        pendingAdds += holder
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        endAnimation(holder)
        pendingRemoves += holder
        return true
    }

    /**
     * Reports the move as finished at once and returns false, so no pending pass is requested for
     * it.
     */
    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        dispatchMoveFinished(holder)
        return false
    }

    /**
     * Removals start before additions within the same pass.
     */
    override fun runPendingAnimations() {
        pendingRemoves.forEach { runningRemoves += it; animateRemoveImpl(it) }
        pendingRemoves.clear()
        pendingAdds.forEach { runningAdds += it; animateAddImpl(it) }
        pendingAdds.clear()
    }

    /**
     * Cancels the view's animator, then finishes the holder only if it was still pending.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        ViewCompat.animate(item.itemView).cancel()
        if (pendingRemoves.remove(item)) finishRemove(item)
        if (pendingAdds.remove(item)) finishAdd(item)
    }

    /**
     * The + chain builds a new list, so endAnimation can remove items from the four lists while
     * this one is being iterated.
     */
    override fun endAnimations() {
        (pendingAdds + pendingRemoves + runningAdds + runningRemoves).forEach { endAnimation(it) }
    }

    override fun isRunning(): Boolean =
        pendingAdds.isNotEmpty() || pendingRemoves.isNotEmpty() || runningAdds.isNotEmpty() || runningRemoves.isNotEmpty()

    protected fun addStartAction(holder: RecyclerView.ViewHolder) = Runnable { dispatchAddStarting(holder) }

    protected fun removeStartAction(holder: RecyclerView.ViewHolder) = Runnable { dispatchRemoveStarting(holder) }

    private fun finishAdd(holder: RecyclerView.ViewHolder) {
        runningAdds.remove(holder)
        restore(holder.itemView)
        dispatchAddFinished(holder)
        // Example: with one add and one remove running, the first finish leaves a list non-empty
        // and dispatches nothing; the second empties all four lists and dispatches.
        if (!isRunning) dispatchAnimationsFinished()
    }

    private fun finishRemove(holder: RecyclerView.ViewHolder) {
        runningRemoves.remove(holder)
        restore(holder.itemView)
        dispatchRemoveFinished(holder)
        if (!isRunning) dispatchAnimationsFinished()
    }

    /**
     * Resets alpha and translation, so a reused view starts without leftover fading or shifting.
     */
    private fun restore(view: View) {
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
    }

    protected inner class AddAnimationListener(private val holder: RecyclerView.ViewHolder) : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) = Unit
        override fun onAnimationCancel(view: View) = restore(view)
        override fun onAnimationEnd(view: View) {
            // The membership check makes a second end callback for the same holder do nothing.
            if (holder in runningAdds) finishAdd(holder)
        }
    }

    protected inner class RemoveAnimationListener(private val holder: RecyclerView.ViewHolder) : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) = Unit
        override fun onAnimationCancel(view: View) = restore(view)
        override fun onAnimationEnd(view: View) {
            if (holder in runningRemoves) finishRemove(holder)
        }
    }
}
