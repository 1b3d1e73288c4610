package interpolators

import android.animation.TimeInterpolator

/**
 * Plays an animation backwards: the chat teaser's message, slid out of view, slides back in with
 * its new text on the same animator.
 */
class ChatInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float = 1f - input
}
