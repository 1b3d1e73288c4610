/*
 * Fades views in or out with an alpha animation of the given duration and an accelerating
 * interpolator.
 */
package etalon.sports.ru.other

import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation

object ViewFader {
  fun fadeIn(v: View,
             duration: Long) {
    // The view is made visible first so that the fade-in from alpha 0 has something to draw.
    v.visibility = View.VISIBLE

    val animation = AlphaAnimation(0f,
                                   1f)
    animation.interpolator = AccelerateInterpolator()
    animation.duration = duration

    v.startAnimation(animation)
  }

  fun fadeOut(v: View,
              duration: Long) {
    // Visibility is set to GONE before the fade-out starts, so layout drops the view at once.
    v.visibility = View.GONE

    val animation = AlphaAnimation(1f,
                                   0f)
    animation.interpolator = AccelerateInterpolator()
    animation.duration = duration

    v.startAnimation(animation)
  }
}
