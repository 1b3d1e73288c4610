/*
 * Holds a blog post header row and sets its title from BlogPostHeaderModel.text through a view
 * binding on the item view.
 */
package etalon.sports.ru.blogs

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import databinding.HeaderBinding

class BlogPostHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Bound lazily to itemView on first access, so the layout must contain the views that
     * HeaderBinding expects.
     */
    private val viewBinding: HeaderBinding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
        HeaderBinding.bind(viewHolder.itemView)
    }

    fun bind(model: BlogPostHeaderModel) {
        viewBinding.titleView.setText(model.text)
    }

}
