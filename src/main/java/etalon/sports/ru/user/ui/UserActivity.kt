/*
 * Adds the profile fragment for the user id from its intent, loading no Koin modules and sending
 * no analytics parameters.
 */
package etalon.sports.ru.user.ui

import android.os.Bundle
import etalon.sports.ru.base.ui.BaseActivity
import org.koin.core.module.Module

/**
 * Another user's profile (router getVideoIntent, extra "user_id"): hosts UserAuthorizedFragment
 * for that user.
 */
class UserActivity : BaseActivity() {

    override fun getStartupTasks(): List<Module> = emptyList()

    override fun getLayoutRes(): Int = R.layout.activity_user

    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a fresh start, because after recreation the fragment manager restores the
        // fragment and replacing it again would discard its restored state. A missing "user_id"
        // extra reaches newInstance as an empty string.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, UserAuthorizedFragment.newInstance(intent.getStringExtra("user_id").orEmpty()))
                .commit()
        }
    }
}
