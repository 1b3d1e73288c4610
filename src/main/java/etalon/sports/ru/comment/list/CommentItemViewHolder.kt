/*
 * Plain view holder that only wraps an inflated comment item view.
 */
package etalon.sports.ru.comment.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class CommentItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

}
