package z4

import etalon.sports.ru.R

/**
 * Drawable ids of the blogs' progress block.
 */
object DrawableRes {
    val progressBackground = R.drawable.blogs_progress_background
}
