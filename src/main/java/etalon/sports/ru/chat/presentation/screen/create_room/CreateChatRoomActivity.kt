/*
 * Runs the form for a new chat room. onCreate wires the toolbar's back arrow to finish and the
 * create button to createRoom, which hands the trimmed name and first message to the presenter and
 * asks it to create the room. The presenter answers through showProgress, onCreateChatRoom or
 * onCreateChatRoomError. On success, an analytics event is logged, ChatActivity opens on the new
 * room and this screen closes; on error, the event is logged and a toast shown, but the form stays
 * open for another try.
 */
package etalon.sports.ru.chat.presentation.screen.create_room

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.isVisible
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.analytics.DeepLinkRoute
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.chat.R
import etalon.sports.ru.chat.databinding.ActivityCreateChatRoomBinding
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import etalon.sports.ru.chat.domain.model.ChatMessage
import etalon.sports.ru.chat.presentation.screen.chat.ChatActivity
import etalon.sports.ru.extension.makeToast
import org.koin.android.ext.android.inject
import etalon.sports.ru.user.module.coreModule
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * A news moderator's new chat room (opened by the rooms list's create button): its name and first
 * message. Once both are sent the new room opens.
 */
class CreateChatRoomActivity : BaseActivity(), CreateRoomView {

    /**
     * Koin resolves the presenter lazily on first use, passing this activity as its parameter.
     */
    private val presenter: CreateRoomPresenter by inject { parametersOf(this) }

    /**
     * Lazy, so the content frame's first child is read at first use in onCreate, after
     * super.onCreate has run.
     */
    private val binding by lazy {
        ActivityCreateChatRoomBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    // coreModule maps the server's users (the new room's first message).
    override fun getStartupTasks(): List<Module> = listOf(coreModule)

    override fun getLayoutRes(): Int = R.layout.activity_create_chat_room

    override fun getAnalyticsParams(): Map<String, Any> = DeepLinkRoute.CHAT_EDITOR.buildPath("create")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnCreate.setOnClickListener { createRoom() }
    }

    private fun createRoom() {
        val title = binding.etTitle.text.toString().trim()
        val message = binding.etMessage.text.toString().trim()
        // Both fields must be non-blank after trimming; a title of only spaces trims to empty, and
        // the tap then does nothing, with no message.
        if (title.isEmpty() || message.isEmpty()) return
        // The inputs reach the presenter as properties that must be set before createChatRoom is
        // called.
        presenter.titleChatRoom = title
        presenter.firstMessage = message
        presenter.createChatRoom()
    }

    override fun onCreateChatRoom(chatRoom: ChatEmbedItem, message: ChatMessage) {
        analytics.trackEvent(AnalyticsEvent.CREATE_CHAT.singleParam("success"), getAnalyticsParams())
        // The room's id and title go in as extras under arg_chat_id and arg_chat_title; finish
        // then closes this form, so going back does not return to it.
        startActivity(
            Intent(this, ChatActivity::class.java)
                .putExtra("arg_chat_id", chatRoom.id)
                .putExtra("arg_chat_title", chatRoom.title),
        )
        finish()
    }

    override fun onCreateChatRoomError(error: Throwable) {
        analytics.trackEvent(AnalyticsEvent.CREATE_CHAT.singleParam("error"), getAnalyticsParams())
        makeToast(getString(R.string.error_default), 0).show()
    }

    override fun showProgress(show: Boolean) {
        binding.progress.isVisible = show
        // The create button is disabled while progress shows, so another tap cannot start a second
        // request until the presenter hides the progress.
        binding.btnCreate.isEnabled = !show
    }

    override fun onDestroy() {
        // The presenter is disposed before the activity's own teardown runs.
        presenter.dispose()
        super.onDestroy()
    }
}
