/*
 * Empty holder for placeholder rows; it binds no data.
 */
package etalon.sports.ru.chat.presentation.adapter.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderChatHolder(view: View) : RecyclerView.ViewHolder(view)
