package etalon.sports.ru.feed.new_.ui

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FeedTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val tabs = ArrayList<Pair<TabModel, Fragment>>()

    /**
     * Returns null for an out-of-range index, whereas tabAt and the badge methods throw.
     */
    fun fragmentAt(i: Int): Fragment? {
        return if (tabs.size > i && i >= 0) {
            tabs[i].second
        } else {
            null
        }
    }

    /**
     * The pairs are copied into the internal list, so later changes to the passed list do not
     * affect the adapter.
     */
    fun setTabs(list: List<Pair<TabModel, Fragment>>) {
        tabs.clear()
        tabs.addAll(list)
        notifyDataSetChanged()
    }

    fun tabAt(i: Int): TabModel {
        return tabs[i].first
    }

    fun isTabBadgeShown(i: Int): Boolean {
        return tabs[i].first.showBadge
    }

    fun setTabBadgeShown(i: Int, shown: Boolean) {
        // Changes the stored TabModel in place, and callers holding the same model see the change.
        tabs[i].first.showBadge = shown
    }

    override fun getItemCount(): Int {
        return tabs.size
    }

    // A reload brings new tab fragments, and the count may change: the pager tells them apart by
    // identity (the default ids are the positions, which kept the old fragments on screen).
    override fun getItemId(position: Int): Long = System.identityHashCode(tabs[position].second).toLong()

    override fun containsItem(itemId: Long): Boolean = tabs.any { System.identityHashCode(it.second).toLong() == itemId }

    override fun createFragment(position: Int): Fragment {
        return tabs[position].second
    }
}
