/*
 * Applies a typeface built from a TypefaceSpec to spanned text, both when drawing and when
 * measuring. Before it swaps the paint's typeface, it simulates any bold or italic the old
 * typeface had that the new one lacks.
 */
package etalon.sports.ru.content.other

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CompatTypefaceSpan (customTypeface: TypefaceSpec): TypefaceSpan(customTypeface.family) {

    private val typeface = customTypeface.createTypeface()

    // Fakes the bold/italic style the paint already had but the new typeface lacks
    private fun applyTypeface(paint: Paint, newTypeface: Typeface) {
        val currentTypeface = paint.typeface
        val origStyle = currentTypeface?.style ?: 0

        // These are the style bits the paint had that the new typeface lacks. For example, a
        // BOLD_ITALIC paint (3) given an ITALIC typeface (2) gives 3 and not 2 = 1, so only bold
        // is faked.
        val need = origStyle and newTypeface.style.inv()
        if (need and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (need and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = newTypeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyTypeface(ds, typeface)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyTypeface(paint, typeface)
    }
}
