package images

import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import image.loadImage

/** The rate-app cards' placeholder logo: a drawable with an inner padding on a colour (image.loadImage). */
object ImageUtils {
    fun setPlaceholder(view: ImageView, @DrawableRes res: Int, padding: Int, @ColorInt color: Int) = view.loadImage(res, padding, color)
}
