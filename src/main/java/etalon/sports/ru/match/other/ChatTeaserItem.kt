package etalon.sports.ru.match.other

import chatdata.ChatEntity
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import summary.ChatMessageModel

/**
 * Only the first ChatMessageModel is replaced, whatever its id. If the list holds none, nothing
 * happens.
 */
fun ListDelegationAdapter<MutableList<Any>>.replaceEventItem(item: ChatEntity) {
    // Find the index of the first ChatMessageModel in the list
    val index = this.items.indexOfFirst { it is ChatMessageModel }

    if (index != -1 && index < this.items.size) {
        // Replace it with a model built from the new item
        this.items[index] =
            item.toTeaserMessage()
        notifyItemChanged(index)
    }
}
