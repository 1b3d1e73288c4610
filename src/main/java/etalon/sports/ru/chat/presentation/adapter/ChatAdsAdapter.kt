/*
 * Shows a list of open-chat entries, simple chat rows and banner ads, and reports the urls of chat
 * embeds the user has scrolled past. setItems swaps the contents of one mutable list and
 * dispatches a DiffUtil result. Each bind that reaches a new highest position adds that row's url
 * to shownIds if the row is a ChatEmbedItem. Whenever that position is a multiple of four,
 * shownIds goes to the scroll listener and is emptied.
 */
package etalon.sports.ru.chat.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdSize
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import etalon.sports.ru.chat.domain.model.ChatEmbedItem
import etalon.sports.ru.ads.Ads
import etalon.sports.ru.ads.banner.AdaptiveBannerDelegate
import etalon.sports.ru.ads.banner.HeaderBannerAdapter
import etalon.sports.ru.chat.presentation.adapter.delegate.ChatSimpleDelegate
import etalon.sports.ru.chat.presentation.adapter.delegate.OpenChatDelegate
import etalon.sports.ru.fallback.FallbackDelegate
import etalon.sports.ru.other.DiffCallback

class ChatAdsAdapter(
    openChatListener: (String, String) -> Unit,
    onScrollViewListener: (ArrayList<String>) -> Unit,
) : ListDelegationAdapter<List<Any>>() {

    /**
     * Highest adapter position bound so far; since it starts at 0, the row at position 0 is never
     * collected.
     */
    private var lastPosition = 0
    private val onScrollListener = onScrollViewListener
    val shownIds = ArrayList<String>()
    private val adUnitId = Ads.headerBannerUnitId
    private val adSizes = arrayOf(
        AdSize.BANNER,
        AdSize.LARGE_BANNER,
        AdSize.FLUID
    )

    init {
        // Must be a mutable list, since setItems casts it to MutableList and refills it in place.
        items = mutableListOf<Any>()
        delegatesManager.addDelegate(OpenChatDelegate(openChatListener))
            .addDelegate(ChatSimpleDelegate())
            .addDelegate(
                HeaderBannerAdapter(
                    adUnit = adUnitId,
                    size = *adSizes,
                    screenName = { fanchatContentUrl },
                )
            )
            .addDelegate(
                AdaptiveBannerDelegate(
                    adUnit = adUnitId,
                    screenNameProvider = { fanchatContentUrl },
                )
            )
            .setFallbackDelegate(FallbackDelegate())
    }

    fun clearShownIds() {
        shownIds.clear()
    }

    override fun setItems(items: List<Any>) {
        // Snapshot before clearing, because the old and new contents share one list instance.
        val earlierList = this.items.toList()
        (this.items as MutableList<Any>).clear()
        (this.items as MutableList<Any>).addAll(items)
        DiffUtil.calculateDiff(
            DiffCallback(this.items, earlierList),
            false
        ).dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        super.onBindViewHolder(holder, position, payloads)
        val invokePosition = holder.adapterPosition
        if (lastPosition < invokePosition) {
            lastPosition = invokePosition
            val item = items[invokePosition]
            if (item is ChatEmbedItem) {
                shownIds.add(item.url)
            }
            // Report the collected ids every 4 positions
            if (lastPosition % 4 == 0) {
                // If the highest position jumps, say from 3 to 6, nothing is reported until it
                // reaches 8.
                onScrollListener.invoke(shownIds)
                shownIds.clear()
            }
        }
    }

    internal companion object {
        /**
         * Screen name that both banner delegates receive.
         */
        const val fanchatContentUrl = "fanchat"
    }
}
