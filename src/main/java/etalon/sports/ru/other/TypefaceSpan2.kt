/*
 * Span that sets its typeface on the paint for the text it covers, both when measuring and when
 * drawing, so layout widths match the drawn glyphs; a null typeface falls back to the default.
 */
package etalon.sports.ru.other

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan2(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        applyCustomTypeFace(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint)
    }

    private fun applyCustomTypeFace(paint: TextPaint) {
        paint.typeface = typeface
    }
}
