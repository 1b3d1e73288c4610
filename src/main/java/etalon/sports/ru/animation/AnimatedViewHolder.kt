package etalon.sports.ru.animation

import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView

/**
 * The superclass constructor gets no item view. Subclasses must supply animateAdd and
 * animateRemove.
 */
abstract class AnimatedViewHolder protected constructor() : RecyclerView.ViewHolder(absentItemView()) {
    abstract fun animateAdd(listener: ViewPropertyAnimatorListener)
    abstract fun animateRemove(listener: ViewPropertyAnimatorListener)

    /**
     * These hooks do nothing and are final, so subclasses cannot override them.
     */
    fun preAnimateAdd() {}
    fun preAnimateRemove() {}
}

// The superclass constructor is handed no item view.
@Suppress("UNCHECKED_CAST")
private fun <T> absentItemView(): T = null as T
