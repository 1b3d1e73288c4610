/*
 * Shows the invite-friend card in a list of mixed items and reports when it comes on screen. The
 * delegate claims only positive InviteModel items and creates InviteViewHolder with the invite and
 * close callbacks. It uses the attach and detach hooks to fire onShowListener once per stay on
 * screen.
 */
package etalon.sports.ru.experimental.invite.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.experimental.R
import etalon.sports.ru.experimental.invite.InviteModel
import etalon.sports.ru.experimental.invite.InviteState
import etalon.sports.ru.experimental.invite.holders.InviteViewHolder
import etalon.sports.ru.extension.inflate

class InviteAdapterDelegate(
  private val onInviteListener: () -> Unit,
  private val onCloseListener: () -> Unit,
  private val onShowListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {
  /**
   * True while the card is attached; scrolling it off and back on fires onShowListener a second
   * time.
   */
  private var shown = false
  override fun isForViewType(items: List<Any>, position: Int): Boolean = isPositive(items[position])
  override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
    val view = parent.inflate(R.layout.item_invite_friend)
    return InviteViewHolder(view, onInviteListener, onCloseListener)
  }

  override fun onBindViewHolder(
    items: List<Any>,
    position: Int,
    holder: RecyclerView.ViewHolder,
    payloads: MutableList<Any>,
  ) {
  }

  override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    super.onViewAttachedToWindow(holder)
    if (holder is InviteViewHolder) {
      if (!shown) {
        shown = true
        onShowListener()
      }
    }
  }

  override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    shown = false
    super.onViewDetachedFromWindow(holder)
  }

  private fun isPositive(item: Any?): Boolean {
    // Models in any other state are left for other delegates.
    return item is InviteModel && item.state == InviteState.POSITIVE
  }
}
