package etalon.sports.ru.animation

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

/**
 * The superclass constructor gets the item view from the subclass. Subclasses must supply animateAdd and
 * animateRemove.
 */
abstract class AnimatedViewHolder protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun animateAdd(listener: ViewPropertyAnimatorListener)
    abstract fun animateRemove(listener: ViewPropertyAnimatorListener)

    /**
     * These hooks do nothing and are final, so subclasses cannot override them.
     */
    fun preAnimateAdd() {}
    fun preAnimateRemove() {}
}

// Yields no item view.
@Suppress("UNCHECKED_CAST")
private fun <T> absentItemView(): T = null as T
