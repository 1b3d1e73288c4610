package etalon.sports.ru.auth.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.base.ui.BaseFragment
import org.koin.core.module.Module
import kotlin.math.hypot

/**
 * Sign-in screen: hosts the sign-in form, opened by startAuthForResult (fast login, revealed as a
 * circle from the view that asked for it) and by the router when the server refuses the session.
 */
class AuthActivity : BaseActivity() {

    override fun getStartupTasks(): List<Module> = emptyList()

    override fun getLayoutRes(): Int = R.layout.activity_auth

    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showFragmentIfNew(
            R.id.container,
            MultiLogInFragment.newInstance(intent.getBooleanExtra("is_fast_login", false)),
            savedInstanceState
        )
        if (savedInstanceState == null && intent.hasExtra("EXTRA_CIRCULAR_REVEAL_X")) {
            val root = findViewById<View>(R.id.container)
            root.visibility = View.INVISIBLE
            root.post { reveal(root) }
        }
    }

    private fun reveal(root: View) {
        val x = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_X", 0)
        val y = intent.getIntExtra("EXTRA_CIRCULAR_REVEAL_Y", 0)
        val radius = hypot(root.width.toDouble(), root.height.toDouble()).toFloat()
        root.visibility = View.VISIBLE
        ViewAnimationUtils.createCircularReveal(root, x, y, 0f, radius).start()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An e-mail sign-in link that arrives while the screen is open goes to the form.
        supportFragmentManager.fragments.forEach { (it as? BaseFragment)?.dispatchIntent(intent) }
    }
}
