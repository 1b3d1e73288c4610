/*
 * Claims list positions holding a PersonalizedHeaderModel, inflates the header layout for them and
 * hands the model to HeaderViewHolder to bind. Payloads are ignored, so every bind is a full one.
 */
package etalon.sports.ru.feed.personalize.delegates

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.feed.FeedTypes
import model.PersonalizedHeaderModel

/**
 * Adapter delegate for manage view holder for header item in personalized feed
 */
class HeaderAdapterDelegate : AdapterDelegate<List<Any>>() {
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HeaderViewHolder(parent.inflate(layoutRes = FeedTypes.HEADER))

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is PersonalizedHeaderModel

    /**
     * The casts hold because the adapter only routes positions that isForViewType accepted to this
     * delegate's holders.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as HeaderViewHolder).bind(items[position] as PersonalizedHeaderModel)
    }
}
