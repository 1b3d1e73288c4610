/*
 * A text view that ignores any requested typeface and style and, outside the layout editor, always
 * applies the font file under fonts/, loaded through TypefaceCache.
 */
package etalon.sports.ru.other

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class LeagueGothicRegularTextView(context: Context, attrs: AttributeSet) :
  AppCompatTextView(context, attrs) {
  override fun setTypeface(typeface: Typeface?, style: Int) {
    if (!isInEditMode) {
      super.setTypeface(TypefaceCache.loadTypeface(context, "fonts/LeagueGothic-Regular.otf"))
    }
  }
}
