/*
 * Holds the invite card view and wires its clicks to the callbacks given by the delegate. All
 * texts are set once in init because none depend on the bound item. Tapping the title calls
 * onInviteListener, and tapping the thumbnail opens a popup anchored to it whose items call
 * onCloseListener.
 */
package etalon.sports.ru.experimental.invite.holders

import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.base.R as RB
import etalon.sports.ru.experimental.R
import etalon.sports.ru.experimental.databinding.ItemInviteFriendBinding

class InviteViewHolder(
  view: View,
  private val onInviteListener: () -> Unit,
  private val onCloseListener: () -> Unit,
) : RecyclerView.ViewHolder(view) {
  private val viewBinding: ItemInviteFriendBinding by viewBinding {
    ItemInviteFriendBinding.bind(it.itemView)
  }

  // Any item of the popup closes the invite card
  private val menu by lazy {
    // Built on the first thumbnail tap and reused for later taps.
    PopupMenu(itemView.context, viewBinding.thumbnail).apply {
      inflate(R.menu.menu_invite_friend)
      setOnMenuItemClickListener {
        onCloseListener()
        true
      }
    }
  }

  init {
    with(viewBinding) {
      title.setOnClickListener { onInviteClicked(onInviteListener, it) }
      thumbnail.setOnClickListener { onMoreClicked(this@InviteViewHolder, it) }
      footer.text = this@InviteViewHolder.getTitleText(root)
      message.text = this@InviteViewHolder.getDescriptionText(root)
    }
  }

  private fun getDescriptionText(view: View): String {
    return view.context.getString(R.string.invite_description)
  }

  private fun getTitleText(view: View): String {
    // The footer text is the rate_app_description string with the app name filled into its format
    // argument.
    return view.context.getString(R.string.rate_app_description, view.context.getString(RB.string.app_name))
  }

  companion object {
    private fun onInviteClicked(onInviteListener: () -> Unit, view: View) {
      onInviteListener()
    }

    private fun onMoreClicked(holder: InviteViewHolder, view: View) {
      holder.menu.show()
    }
  }
}
