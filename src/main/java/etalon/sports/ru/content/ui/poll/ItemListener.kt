/*
 * Callback interface that receives a poll option model when that option is clicked.
 */
package etalon.sports.ru.content.ui.poll

import app.content.model2.PollOptionModel

interface ItemListener {
    fun onItemClicked(item: PollOptionModel)
}
