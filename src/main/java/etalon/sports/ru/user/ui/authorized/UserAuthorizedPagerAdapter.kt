/*
 * Backs a view pager with two parallel lists, page titles and fragments, that share indices. Pages
 * can only be appended. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches
 * the resumed state.
 */
package etalon.sports.ru.user.ui.authorized

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import etalon.sports.ru.base.ui.BaseFragment

class UserAuthorizedPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = mutableListOf<BaseFragment>()
    private val titles = mutableListOf<String>()

    override fun getItem(position: Int): BaseFragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * Each pair is appended to both lists in order, keeping a title at the same index as its
     * fragment, and the pager is notified once after all pages are added.
     */
    fun addPages(pageList: List<Pair<String, BaseFragment>>) {
        with(pageList) {
            forEach {
                titles.add(it.first)
                fragments.add(it.second)
            }
        }
        notifyDataSetChanged()
    }
}
