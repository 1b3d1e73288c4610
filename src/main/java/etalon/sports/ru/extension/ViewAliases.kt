package etalon.sports.ru.extension

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes

// The names the match rows call getDimensionPixelSize and inflate under.
fun View.getDimensionPixel(@DimenRes dimen: Int) = getDimensionPixelSize(dimen)

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int): View = inflate(layoutRes)
