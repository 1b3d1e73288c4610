/*
 * Shows a row of content-section tabs wherever the list holds a TabsModel. The adapter delegate
 * inflates the tab-strip layout into a TabsViewHolder, passing the preferences and the tab click
 * callback. Each bind passes the model to bindTabs.
 */
package etalon.sports.ru.news.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.enums.SectionType as ContentTabTypeEnum
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.news.R
import etalon.sports.ru.preference.Preferences
import app.content.model2.TabsModel

class TabsDelegate(
    private val onTabClickListener: (ContentTabTypeEnum) -> Unit,
    private val mainPreferences: Preferences
): AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Unlike the news delegate, this check reads no remote config flag.
        return items[position] is TabsModel
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return TabsViewHolder(
            parent.inflate(R.layout.item_news_list_tabs),
            mainPreferences,
            onTabClickListener
        )
    }

    /**
     * Payloads are ignored, so every bind, including a partial update, rebuilds the whole tab
     * strip from scratch.
     */
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        (holder as TabsViewHolder).bindTabs(
            items[position] as TabsModel
        )
    }
}
