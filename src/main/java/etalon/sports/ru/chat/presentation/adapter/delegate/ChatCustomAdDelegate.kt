/*
 * Shows CustomAdNativeModel items in the chat list through ChatCustomAdHolder and reports their
 * impressions. The holder gets the click callback when it is created, and bind gives it the ad
 * model. Each time an ad holder is attached to the window, chatCustomAdShow runs first, and then
 * AdEventType.VIEW goes out through the model's own eventListener.
 */
package etalon.sports.ru.chat.presentation.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.ads.AdEventType
import etalon.sports.ru.ads.betting.CustomAdNativeModel
import etalon.sports.ru.chat.presentation.adapter.holder.ChatCustomAdHolder
import etalon.sports.ru.extension.inflate
import layouts.LayoutRes

/** Делегат кастомной реклама */
class ChatCustomAdDelegate(
    private val chatCustomAdClick: (String) -> Unit,
    private val chatCustomAdShow: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ChatCustomAdHolder(
            parent.inflate(LayoutRes.chatCustomAd),
            chatCustomAdClick,
        )

    /**
     * This runs on every attach, not once per item. Scrolling an ad out of view and back in
     * reports the show and the VIEW event again. It reads holder.model, which was filled by the
     * bind for that position.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is ChatCustomAdHolder) {
            chatCustomAdShow()
            holder.model.eventListener.invoke(AdEventType.VIEW)
        }
    }

    override fun isForViewType(items: List<Any>, position: Int) = items[position] is CustomAdNativeModel

    /**
     * The casts hold because the adapter calls this bind only for positions where isForViewType
     * returned true.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        (holder as ChatCustomAdHolder).bind(items[position] as CustomAdNativeModel)
    }
}
