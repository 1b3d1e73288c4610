/*
 * Builds the fragment's ContentFrameBinding from its already-created root view, so it must not run
 * before onCreateView.
 */
package etalon.sports.ru.match.world

import androidx.fragment.app.Fragment
import app.binding2.ContentFrameBinding

class ViewBindingFactory : (Fragment) -> ContentFrameBinding {
    override fun invoke(fragment: Fragment): ContentFrameBinding {
        return bindFragment(fragment)
    }

    private fun bindFragment(fragment: Fragment) =
        ContentFrameBinding.bind(fragment.requireView())
}
