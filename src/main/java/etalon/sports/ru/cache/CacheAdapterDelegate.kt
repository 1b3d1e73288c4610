/*
 * Renders list items that describe a no-data or network failure as a cache status row in a
 * delegate-based RecyclerView adapter. The delegate claims such items and inflates the cache
 * layout into a CacheViewHolder. It then hands each model to that holder and passes along the
 * notify callback, which receives the error message.
 */
package etalon.sports.ru.cache

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.extension.isNetworkError
import etalon.sports.ru.extension.isNoDataError
import resources.Layouts

class CacheAdapterDelegate(
    private val onNotifyListener: (String) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean {

        return isErrorItem(
            items[position]
        )

    }

    /**
     * Only a CacheModel whose error passes one of the two checks is claimed; a null or other
     * error, and every other item type, is left to other delegates.
     */
    private fun isErrorItem(item: Any?): Boolean =
        when (item) {

            is CacheModel ->
                item.error.isNoDataError() ||
                        item.error.isNetworkError()

            else -> false
        }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder =

        CacheViewHolder(
            parent.inflate(
                Layouts.ITEM_CACHE
            ),
            onNotifyListener
        )

    /**
     * The casts hold because the adapter routes here only positions that isForViewType accepted;
     * payloads are ignored, so every update rebinds the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {

        (holder as CacheViewHolder)
            .bind(items[position] as CacheModel)

    }
}
