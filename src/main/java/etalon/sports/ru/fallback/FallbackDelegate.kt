/*
 * Supplies the RecyclerView row for items that no other adapter delegate claims, inflating the
 * fallback layout into a plain holder.
 */
package etalon.sports.ru.fallback

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AbsFallbackAdapterDelegate
import etalon.sports.ru.extension.inflate
import resources.Layouts

class FallbackDelegate : AbsFallbackAdapterDelegate<List<Any>>() {
    /**
     * Binds nothing, so the row always shows the inflated layout as it is.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return FallbackViewHolder(parent.inflate(Layouts.itemFallback))
    }
}
