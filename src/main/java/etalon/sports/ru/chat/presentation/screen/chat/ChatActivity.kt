/*
 * Hosts the chat screen. On creation it asks the privacy presenter to check consent, then builds a
 * ChatFragment from the intent's parameters. The presenter answers through showPrivacyDialog or
 * dismissPrivacyDialog, which toggle an included privacy overlay. Tapping the overlay's label
 * hides it and reports acceptance back to the presenter. Without a chat id the activity backs out.
 */
package etalon.sports.ru.chat.presentation.screen.chat

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.Lifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.base.ui.BaseActivity
import etalon.sports.ru.chat.R
import etalon.sports.ru.chat.databinding.ActivityChatBinding
import etalon.sports.ru.privacy.PrivacyView
import org.koin.android.ext.android.inject
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

class ChatActivity : BaseActivity(), PrivacyView {

  /**
   * Bound through the chat_container view inside the layout returned by getLayoutRes.
   */
  private val viewBinding: ActivityChatBinding by viewBinding(ActivityChatBinding::bind, R.id.chat_container)

  /**
   * Koin passes this activity to the presenter as its PrivacyView, which is how the presenter
   * reaches the show and dismiss callbacks below.
   */
  private val presenter: PrivacyPresenter by inject { parametersOf(this) }

  override fun getLayoutRes(): Int = R.layout.activity_chat

  override fun getStartupTasks(): List<Module> = emptyList()

  override fun getAnalyticsParams(): Map<String, Any> = emptyMap()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The fragment is added whatever the privacy result. The check only decides whether the
    // overlay appears.
    presenter.checkPrivacy()
    showChatFromIntent()
  }

  override fun showPrivacyDialog() {
    val binding = viewBinding.incPrivacy
    binding.root.visibility = View.VISIBLE
    // LinkMovementMethod makes links inside these texts tappable.
    binding.valueText.movementMethod = LinkMovementMethod.getInstance()
    binding.extraText.movementMethod = LinkMovementMethod.getInstance()
    binding.labelText.setOnClickListener {
      binding.root.visibility = View.GONE
      presenter.acceptPrivacy()
    }
  }

  override fun dismissPrivacyDialog() {
    viewBinding.incPrivacy.root.visibility = View.GONE
  }

  private fun showChatFromIntent() {
    // The chat id comes from the extra or, when opened by a link, from the URI fragment
    val chatId = intent.getStringExtra("arg_chat_id")
      ?: intent.data?.fragment
      ?: ""
    // For example, a link with no extra and no URI fragment yields an empty id. The screen then
    // closes through back handling without adding a fragment.
    if (chatId.isEmpty()) {
      onBackPressed()
      return
    }
    val title = intent.getStringExtra("arg_chat_title")
    val messageId = intent.getStringExtra("arg_chat_message_id")
    val isReply = intent.getBooleanExtra("arg_is_reply", false)
    val isPush = intent.getBooleanExtra("arg_push", false)
    val pushType = intent.getStringExtra("arg_push_type")
    val chatScreen = ChatFragment.newInstance(chatId, title, messageId, isReply, isPush, pushType)
    supportFragmentManager.beginTransaction()
      .replace(R.id.chat_fragment_container, chatScreen)
      .setMaxLifecycle(chatScreen, Lifecycle.State.RESUMED)
      .commit()
  }

  companion object
}
