/*
 * Adapts TextWatcher to optional lambdas. Each callback forwards its arguments unchanged to the
 * stored lambda, or does nothing when none is set. The class is open, so subclasses can override
 * the callbacks directly.
 */
package etalon.sports.ru.other

import android.text.Editable
import android.text.TextWatcher

open class SimpleTextWatcher : TextWatcher {
    private var onTextListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var beforeListener: ((CharSequence?, Int, Int, Int) -> Unit)? = null
    private var afterListener: ((Editable?) -> Unit)? = null

    /**
     * Only one after-change listener is held; a second call replaces the first.
     */
    fun setAfterTextChangedListener(listener: (Editable?) -> Unit) {
        afterListener = listener
    }

    fun setOnTextChangedListener(listener: (CharSequence?, Int, Int, Int) -> Unit) {
        onTextListener = listener
    }

    override fun afterTextChanged(s: Editable?) {
        afterListener?.invoke(s)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextListener?.invoke(s, start, before, count)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        beforeListener?.invoke(s, start, count, after)
    }

}
