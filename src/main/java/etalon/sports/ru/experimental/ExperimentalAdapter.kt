package etalon.sports.ru.experimental

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import java.util.Collections

/**
 * Adapter for experimental features.
 *
 * This adapter may have various items - all items are passed to the adapter using [setItems].
 */
interface ExperimentalAdapter {
    /**
     * List ot items to show.
     */
    fun getItems(): List<Any>

    /**
     * Replaces the list of items to show.
     */
    fun setItems(items: List<Any>)

    /**
     * Delegate manager for the adapter
     */
    val delegateManager: AdapterDelegatesManager<List<Any>>?
}
