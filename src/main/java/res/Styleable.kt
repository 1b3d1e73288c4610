/*
 * Re-exports the CanvasTextView styleable of the app's R class: the attribute array itself and the
 * index of each of its attributes.
 */
package res

import etalon.sports.ru.R

/** The attributes of the app's own views, as declared in res/values/core_attrs.xml. */
object Styleable {
    val CanvasTextView: IntArray = R.styleable.CanvasTextView
    /**
     * These are indexes into CanvasTextView for the TypedArray it yields, not attribute ids.
     */
    val CanvasTextView_text = R.styleable.CanvasTextView_text
    val CanvasTextView_ellipsize = R.styleable.CanvasTextView_ellipsize
    val CanvasTextView_maxLines = R.styleable.CanvasTextView_maxLines
    val CanvasTextView_textSize = R.styleable.CanvasTextView_textSize
    val CanvasTextView_textColor = R.styleable.CanvasTextView_textColor
    val CanvasTextView_lineSpacingMultiplier = R.styleable.CanvasTextView_lineSpacingMultiplier
    val CanvasTextView_fontFamily = R.styleable.CanvasTextView_fontFamily
}
