/*
 * Rebuilds a TabLayout from every SectionType value on each bind. It then selects the model's
 * section, gives the BLOGS tab a custom view with a title and badge, and reports user selections
 * to onTabClickListener. Old tabs and listeners are cleared before the rebuild, and the
 * programmatic selection happens before the new listener is attached, so binding itself never
 * fires the callback.
 */
package etalon.sports.ru.news.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.tabs.TabLayout
import etalon.sports.ru.config.RemoteConfigManager
import etalon.sports.ru.content.StringRes
import etalon.sports.ru.content.enums.SectionType as ContentTabTypeEnum
import etalon.sports.ru.extension.getStringRes
import etalon.sports.ru.news.R
import etalon.sports.ru.news.databinding.ItemNewsListTabsBinding
import etalon.sports.ru.news.databinding.ItemNewsTabBinding
import etalon.sports.ru.preference.Preferences
import app.content.model2.TabsModel

class TabsViewHolder(
    view: View,
    mainPreferences: Preferences,
    private val onTabClickListener: (ContentTabTypeEnum) -> Unit,
): RecyclerView.ViewHolder(view) {

    private val viewBinding by viewBinding(ItemNewsListTabsBinding::bind)
    /**
     * Backed by Preferences.stringProperty under the key "lang", with "de" returned when nothing
     * is stored.
     */
    private var lang: String by mainPreferences.stringProperty("lang", "de")
    /**
     * Computes 16 dp truncated to whole pixels. For example, density 2.75 gives 44.
     */
    private val topMarginPx: Int by lazy {
        (16 * view.context.resources.displayMetrics.density).toInt()
    }
    /**
     * Inflated once per holder with no parent, then reused as the BLOGS tab's custom view on every
     * bind.
     */
    private val tabsView: View by lazy {
        LayoutInflater.from(itemView.context).inflate(R.layout.item_news_tab, null, false)
    }

    fun bindTabs(model: TabsModel) {
        val binding = viewBinding

        // This local shadows the field, so the tab strip gets the 16 dp top margin only when
        // isNeedTopMargin is set, and zero otherwise.
        val topMarginPx = if (model.isNeedTopMargin) topMarginPx else 0
        binding.tabLayout
            .updateLayoutParams<FrameLayout.LayoutParams> {
                setMargins(0, topMarginPx, 0, 0)
            }

        with(binding.tabLayout) {
            removeAllTabs()
            clearOnTabSelectedListeners()

            // Tabs follow the enum declaration order. Each tab's tag holds its enum value so the
            // listener can recover it.
            ContentTabTypeEnum.values().forEach {
                addTab(
                    newTab()
                        .setText(binding.root.getStringRes(it.title))
                        .setTag(it)
                )
            }

            // SectionType.position is used as the tab index. A position outside the tab range
            // gives null, and then nothing is selected.
            getTabAt(model.selected.position)?.select()

            getTabAt(ContentTabTypeEnum.BLOGS.position)?.let { tab ->
                val tabBinding = ItemNewsTabBinding.bind(tabsView)

                tab.customView = tabBinding.bindTabItem(model.needsRefresh)
            }

            // Only a real selection change forwards the tab, so tapping the already selected tab
            // does nothing.
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    onTabClickListener.invoke(tab.tag as ContentTabTypeEnum)
                }

                override fun onTabReselected(p0: TabLayout.Tab) {}
                override fun onTabUnselected(p0: TabLayout.Tab) {}
            })
        }
    }

    /**
     * The title is idFanBlogs only when lang is "en" and isFanBlogs is on; otherwise it is
     * idCommunity. isNewIcon takes priority over the dot badge, and counter controls whichever
     * badge applies. In the isNewIcon branch imgDotBadge is left as it was. The method returns
     * ltTab, which becomes the tab's custom view.
     */
    private fun ItemNewsTabBinding.bindTabItem(counter: Boolean): ViewGroup {
        txtTitle.text = root.getStringRes(
            if (lang == "en" && RemoteConfigManager.isFanBlogs) StringRes.idFanBlogs else StringRes.idCommunity
        )

        val config = RemoteConfigManager
        if (config.isNewIcon)
            txtNewBadge.isVisible = counter
        else if (config.hasDotIcon())
            imgDotBadge.isVisible = counter
        else {
            txtNewBadge.isVisible = false
            imgDotBadge.isVisible = false
        }

        return ltTab
    }
}
