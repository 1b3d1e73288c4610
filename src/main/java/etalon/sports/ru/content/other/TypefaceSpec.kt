/*
 * Holds a font family and style and builds the matching Typeface.
 */
package etalon.sports.ru.content.other

import android.graphics.Typeface

class TypefaceSpec(val family: String, private val style: Int) {
    fun createTypeface(): Typeface = Typeface.create(family, style)
}
