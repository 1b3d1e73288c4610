package image

import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** Shows a drawable resource with an inner padding on a background colour (the update screen's logo). */
fun ImageView.loadImage(@DrawableRes res: Int, padding: Int, @ColorInt color: Int) {
    setImageResource(res)
    setPadding(padding, padding, padding, padding)
    setBackgroundColor(color)
}

/** The rate-app card's name for [loadImage]. */
fun ImageView.setImageResourceWithPadding(@DrawableRes res: Int, padding: Int, @ColorInt color: Int) = loadImage(res, padding, color)
