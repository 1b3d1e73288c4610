/*
 * Bare holder for the placeholder row, with no state or bindings.
 */
package etalon.sports.ru.match.world.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view)
