/*
 * Hosts either the multi-login screen or the authorized user screen in its child container,
 * switching between them when the injected presenter calls showGuest or showUser on this view. The
 * presenter gets this fragment as its view parameter and is asked to update the view on every
 * resume, and a finished authentication also switches to the user screen. Visibility callbacks are
 * passed on to whichever child fragment was added last.
 */
package etalon.sports.ru.user.ui

import androidx.fragment.app.Fragment
import etalon.sports.ru.auth.AuthListener
import etalon.sports.ru.auth.module.userModule
import etalon.sports.ru.auth.ui.MultiLogInFragment
import etalon.sports.ru.base.ui.BaseFragment
import etalon.sports.ru.user.ui.authorized.UserAuthorizedFragment
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import app.user.presenter.UserPresenter
import app.user.presenter.UserView

class MainFragment : BaseFragment(), AuthListener, UserView {

    override fun getLayoutRes(): Int = etalon.sports.ru.auth.ui.R.layout.fragment_user_main_screen

    override fun getStartupTasks(): List<Module> = listOf(userModule)
    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    /**
     * by inject is lazy, so the presenter is first built when onResume reads it.
     */
    private val tracker: UserPresenter by inject { parametersOf(this) }

    override fun onAuthFinished() {
        showUser()
    }

    override fun showGuest() {
        // hasFragmentWithTag checks only the fragment now in the container, so a shown
        // UserAuthorizedFragment does not block this and gets replaced by the login screen.
        if (!hasFragmentWithTag("tag_log_in_fragment") &&
            !hasFragmentWithTag("tag_multi_log_in_fragment")
        ) {
            showFragment(MultiLogInFragment.newInstance(false))
        }
    }

    override fun showUser() {
        if (hasFragmentWithTag("tag_user_fragment")) {
            return
        }
        showFragment(UserAuthorizedFragment.newInstance(false))
    }

    override fun onVisible() {
        (childFragmentManager.fragments.lastOrNull() as? BaseFragment)?.onVisible()
    }

    override fun onHidden() {
        (childFragmentManager.fragments.lastOrNull() as? BaseFragment)?.onHidden()
    }

    override fun onResume() {
        super.onResume()
        tracker.updateView()
    }

    private fun showFragment(fragment: BaseFragment) {
        replaceFragment(fragment)
    }

    private fun replaceFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction().apply {
            // The tag chosen here is what hasFragmentWithTag compares later; fragments of any
            // other type get a null tag and never match.
            replace(
                R.id.container,
                fragment,
                when (fragment) {
                    is MultiLogInFragment -> "tag_multi_log_in_fragment"
                    is UserAuthorizedFragment -> "tag_user_fragment"
                    else -> null
                }
            )
        }.commit()
    }

    private fun hasFragmentWithTag(tag: String): Boolean {
        return childFragmentManager.findFragmentById(R.id.container)?.tag == tag
    }

    companion object
}
