/*
 * Lets DiffUtil work out the changes from oldData to newData, with two items matching only when
 * they are equal. Because items already match by equals, an edited item shows up as a removal plus
 * an insertion rather than as a content change.
 */
package etalon.sports.ru.other

import androidx.recyclerview.widget.DiffUtil

/**
 * The new list comes first and the old list second; passing them the other way round reverses the
 * reported changes.
 */
class DiffCallback(
    private val newData: List<Any>,
    private val oldData: List<Any>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldData.size
    }

    override fun getNewListSize(): Int {
        return newData.size
    }

    /**
     * Same equals comparison as in areContentsTheSame().
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newData[newItemPosition]
        return oldData[oldItemPosition] == newItem
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newData[newItemPosition]
        return oldData[oldItemPosition] == newItem
    }

}
