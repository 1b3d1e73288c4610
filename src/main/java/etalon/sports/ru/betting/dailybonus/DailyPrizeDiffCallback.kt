/*
 * Diffs two prize lists, matching items by id and comparing contents with equals. For example, the
 * same id with a changed title gives a change notification rather than a removal and insertion.
 */
package etalon.sports.ru.betting.dailybonus

import androidx.recyclerview.widget.DiffUtil
import w3.DailyPrize

/**
 * The constructor takes the new list first and the old list second.
 */
internal class DailyPrizeDiffCallback(
  private val newData: List<DailyPrize>,
  private val oldData: List<DailyPrize>,
) : DiffUtil.Callback() {

  override fun getOldListSize(): Int = oldData.size

  override fun getNewListSize(): Int = newData.size

  override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
    oldData[oldItemPosition] == newData[newItemPosition]

  override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
    oldData[oldItemPosition].id == newData[newItemPosition].id
}
