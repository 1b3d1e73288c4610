/*
 * Hosts the chat room list in R.id.container, with no startup modules and no analytics parameters.
 */
package etalon.sports.ru.chat.presentation.screen.rooms

import android.os.Bundle
import org.koin.core.module.Module
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.chat.R

internal class ChatRoomListActivity : BaseActivity() {

    override fun getStartupTasks(): List<Module> = listOf()

    override fun getLayoutRes() = R.layout.activity_chat_room_list

    override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs only on a fresh start. After recreation, the fragment manager restores the
        // fragment, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, ChatRoomListFragment.newInstance(true))
                .commit()
        }
    }
}
