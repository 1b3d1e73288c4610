/*
 * Holds the header view and keeps no state of its own.
 */
package etalon.sports.ru.standing.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view)
