package etalon.sports.ru.other

import android.content.Context
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.view.WindowManager

object ScreenUtils {
    private lateinit var applicationContext: Context
    /**
     * Read once on first use and then cached. Later changes such as rotation are not picked up.
     */
    private val displayMetrics by lazy {
        DisplayMetrics().also {
            (applicationContext
                .getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(it)
        }
    }

    /**
     * Pixel values. Reading before init throws, because the context is lateinit.
     */
    val screenWidth get() = displayMetrics.widthPixels
    val screenHeight get() = displayMetrics.heightPixels


    fun getMetrics() = displayMetrics

    /**
     * @param params — параметры отступов, вычитаемых из ширины экрана
     * @param referenceWidth — ширина для которой разраблось приложение
     * @param referenceScaleValue — значение ширины(высоты) полученное для заданной дизайном ширины (высоты)
     */
    fun scaleToScreenWidth(
        params: ViewGroup.MarginLayoutParams,
        referenceWidth: Int,
        referenceScaleValue: Int
    ): Int {
        val screenWidthFloat = screenWidth.toFloat()
        // Margins are in pixels and are taken off the full screen width, not a parent's width.
        val reference = screenWidthFloat - (params.marginStart + params.marginEnd)
        // Screen 1080, margins 16+16, referenceWidth 360, value 100 gives 100 * 1048 / 360 =
        // 291.1, truncated to 291.
        return (referenceScaleValue * (reference / referenceWidth)).toInt()
    }

    // Должен быть вызван до первого обращения к метрикам экрана
    fun init(context: Context) {
        // The given context is held by this object for the rest of the process.
        applicationContext = context
    }
}
