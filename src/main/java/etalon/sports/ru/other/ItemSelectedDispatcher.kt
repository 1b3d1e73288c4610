package etalon.sports.ru.other

import android.view.View
import android.widget.AdapterView

/**
 * Forwards spinner selection events to the listeners set on it.
 */
class ItemSelectedDispatcher : AdapterView.OnItemSelectedListener {
    /**
     * Holds the last function passed to setItemSelectedListener; while it is null, selection
     * events are dropped.
     */
    private var itemSelectedListener: ((parent: AdapterView<*>?, view: View?, index: Int, id: Long) -> Unit)? = null
    private var nothingSelectedListener: ((parent: AdapterView<*>?) -> Unit)? = null

    fun setItemSelectedListener(listener: (parent: AdapterView<*>?, view: View?, index: Int, id: Long) -> Unit) {
        itemSelectedListener = listener
    }

    /**
     * Passes all four arguments unchanged to the stored function.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, index: Int, id: Long) {
        itemSelectedListener?.let { it(parent, view, index, id) }
    }

    /**
     * Calls nothingSelectedListener if one is held, and does nothing otherwise.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        nothingSelectedListener?.let { it(parent) }
    }
}
