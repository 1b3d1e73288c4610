/*
 * Feeds a view pager with titled fragment pages added in batches; titles and fragments sit in two
 * parallel lists kept index-aligned, so page count, titles and items all read the same position.
 */
package etalon.sports.ru.match.item

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import etalon.sports.ru.base.ui.BaseFragment

// Behavior 1: only the current fragment is brought to the resumed state.
class MatchPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, 1) {
    private val fragments = ArrayList<BaseFragment>()
    private val titles = ArrayList<String>()

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]

    /**
     * Appends in list order, then notifies the pager; nothing is ever removed, so passing the same
     * pages again adds them a second time.
     */
    fun addPages(pageList: List<Pair<String, BaseFragment>>) {
        for (page in pageList) {
            titles.add(page.first)
            fragments.add(page.second)
        }

        notifyDataSetChanged()
    }

    override fun getItem(position: Int): BaseFragment = fragments[position]
}
