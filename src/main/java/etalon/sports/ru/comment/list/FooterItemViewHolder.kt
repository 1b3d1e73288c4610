/*
 * Plain view holder that only wraps an inflated footer view.
 */
package etalon.sports.ru.comment.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class FooterItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
