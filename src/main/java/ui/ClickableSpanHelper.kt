package ui

import android.widget.TextView

/**
 * Makes a notification row's text (the name it sets in medium type) open what the row names: a tap
 * on the text calls the listener (BlogPostLikeViewHolder opens the liker's profile).
 */
object ClickableSpanHelper {

    fun setOnTextClickListener(view: TextView, listener: () -> Unit) {
        view.setOnClickListener { listener() }
    }
}
