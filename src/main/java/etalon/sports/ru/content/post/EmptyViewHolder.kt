/*
 * Holds a view that needs no binding, such as the spacer row.
 */
package etalon.sports.ru.content.post

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class EmptyViewHolder(
    view: View
) : RecyclerView.ViewHolder(view)
