/*
 * Backs a ViewPager with a replaceable set of titled fragment pages, held in two parallel lists
 * that setPages keeps in step.
 */
package etalon.sports.ru.player.profile

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import etalon.sports.ru.base.ui.BaseFragment

class PlayerPagerAdapter(
    manager: FragmentManager
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<BaseFragment>()
    private val titles = mutableListOf<String>()

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence {
        return titles[position]
    }

    override fun getItem(position: Int): BaseFragment {
        return fragments[position]
    }

    /**
     * Reporting every page as gone makes notifyDataSetChanged drop and rebuild all pages, so a new
     * page set fully replaces the old fragments.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    /**
     * Titles and fragments are added pairwise, so index i in each list describes the same page.
     */
    fun setPages(pageList: List<Pair<String, BaseFragment>>) {
        titles.clear()
        fragments.clear()

        pageList.forEach { (title, fragment) ->
            titles.add(title)
            fragments.add(fragment)
        }

        notifyDataSetChanged()
    }
}
