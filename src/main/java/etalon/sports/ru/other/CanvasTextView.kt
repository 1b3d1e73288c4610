package etalon.sports.ru.other

import android.content.Context
import android.graphics.Canvas
import android.graphics.Typeface
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.facebook.fbui.textlayoutbuilder.TextLayoutBuilder
import etalon.sports.ru.extension.reportError
import res.Styleable

/**
 * A view that draws its text directly on the [Canvas] from a [Layout] built by a
 * [TextLayoutBuilder].
 */
class CanvasTextView : View {
  private var layout: Layout? = null
  private var translationX: Float = 0F
  private var translationY: Float = 0F
  private val layoutBuilder: TextLayoutBuilder

  /** The text that will be drawn. Defaults to the empty string. Null values are ignored. */
  var text: CharSequence? = ""
    set(value) {
      // Null and unchanged values return early, so they trigger no relayout or redraw.
      if (field == value || value == null) {
        return
      }

      // Until the next measure pass builds a new layout, onDraw draws nothing.
      layout = null

      field = value

      // New text can change the measured size, so a layout pass is requested as well as a redraw.
      requestLayout()
      invalidate()
    }

  /** The size of the text in pixels; defaults to 12sp. Read from the XML attributes. */
  private var textSize: Int = 0

  /** The color of the text; defaults to black. Read from the XML attributes. */
  private var textColor: Int = 0

  /** The line spacing multiplier of the text; defaults to 1.0. Read from the XML attributes. */
  private var lineSpacingMultiplier: Float = 1.0f

  /** The font family of the text; defaults to "sans-serif". Read from the XML attributes. */
  private var fontFamily: String? = "sans-serif"

  /** How text should be truncated to fit. Defaults to no truncation. Read from the XML
   * attributes. */
  private var ellipsize: Int = 0

  /** The maximum number of lines for the text to consume. Defaults to 5 when read from the XML
   * attributes. */
  private var maxLines: Int = 0

  /**
   * Generates the one-, two- and three-argument constructors that XML inflation and code both use.
   */
  @JvmOverloads
  constructor(context: Context,
              attrs: AttributeSet? = null,
              defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    // Set the default text size, which will be 12sp, to start.
    textSize = spToPx(12.0f)
    lineSpacingMultiplier = 1.0f
    fontFamily = "sans-serif"
    val t = context.theme.obtainStyledAttributes(attrs,
                                                 Styleable.CanvasTextView,
                                                 0,
                                                 0)

    try {
      // Goes through the setter, which never touches layoutBuilder; layoutBuilder is assigned only
      // after this block.
      text = t.getString(Styleable.CanvasTextView_text) ?: ""
      ellipsize = t.getInt(Styleable.CanvasTextView_ellipsize, 0)
      maxLines = t.getInt(Styleable.CanvasTextView_maxLines, 5)
      // Falls back to the 12sp value computed above, e.g. 24px at density 2 and font scale 1.
      textSize = t.getDimensionPixelSize(Styleable.CanvasTextView_textSize, textSize)
      textColor = t.getColor(Styleable.CanvasTextView_textColor, ContextCompat.getColor(context, android.R.color.black))
      lineSpacingMultiplier = t.getFloat(Styleable.CanvasTextView_lineSpacingMultiplier, lineSpacingMultiplier)
      fontFamily = t.getString(Styleable.CanvasTextView_fontFamily) ?: fontFamily
    } catch (ex: Exception) {
      // If reading fails, fields read before the failure keep their values and the rest keep their
      // defaults.
      ex.reportError()
    } finally {
      // In finally so the TypedArray is recycled even when reading fails.
      t.recycle()
    }

    // Without this a plain View may skip onDraw entirely.
    setWillNotDraw(false)

    // Built once from the attributes. Later, only the text (in onMeasure) and maxLines
    // (setMaxLines) change on it.
    layoutBuilder = TextLayoutBuilder()
        .setTextColor(textColor)
        .setTextSize(textSize)
        .setMaxLines(maxLines)
        .setText(text)
        .setEllipsize(resolveEllipsize(ellipsize))
        .setTextSpacingMultiplier(lineSpacingMultiplier)
        .setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setTypeface(Typeface.create(fontFamily, Typeface.NORMAL))
  }

  /**
   * Attribute values 1 to 4 map to a truncation mode; 0 or anything else means no ellipsizing.
   */
  private fun resolveEllipsize(ellipsize: Int): TextUtils.TruncateAt? {
    return when (ellipsize) {
      1 -> TextUtils.TruncateAt.START
      2 -> TextUtils.TruncateAt.MIDDLE
      3 -> TextUtils.TruncateAt.END
      4 -> TextUtils.TruncateAt.MARQUEE
      else -> null
    }
  }

  /**
   * Truncates toward zero, e.g. 12sp at scale 1.5 gives 18px.
   */
  private fun spToPx(sp: Float): Int {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                                     sp,
                                     context.resources.displayMetrics).toInt()
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    layout?.let {
      canvas.save()
      canvas.translate(translationX, translationY)
      it.draw(canvas)
      canvas.restore()
    }
  }

  override fun onMeasure(widthMeasureSpec: Int,
                         heightMeasureSpec: Int) {
    val width = MeasureSpec.getSize(widthMeasureSpec)
    val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)

    // An exact or at-most width is passed on to the layout builder.
    if (widthSpecMode == MeasureSpec.EXACTLY) {
      layoutBuilder.setWidth(width)
    } else if (widthSpecMode == MeasureSpec.AT_MOST) {
      layoutBuilder.setWidth(width, TextLayoutBuilder.MEASURE_MODE_AT_MOST)
    }

    // Rebuilt on every measure pass with the current text.
    layout =
      layoutBuilder.setText(this.text).build()
    // The view takes the layout's own size; the height spec is not consulted.
    setMeasuredDimension(layout?.width ?: 0, layout?.height ?: 0)
  }

  /**
   * No relayout is requested here; the new limit applies when onMeasure next builds the layout.
   */
  fun setMaxLines(maxLines: Int) {
    this.maxLines = maxLines
    layoutBuilder.setMaxLines(maxLines)
  }

}
