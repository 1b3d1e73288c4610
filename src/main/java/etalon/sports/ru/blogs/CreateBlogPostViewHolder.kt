/*
 * Holds the create-blog-post row and wires its button once, at construction, to the callback
 * passed in by CreateBlogPostDelegate.
 */
package etalon.sports.ru.blogs

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import databinding.CreateBrightBinding

class CreateBlogPostViewHolder(
    view: View,
    onCreateOrEditBlogPost: (blogPostId: String?) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val viewBinding: CreateBrightBinding by viewBinding { viewHolder: RecyclerView.ViewHolder ->
        CreateBrightBinding.bind(viewHolder.itemView)
    }

    init {
        viewBinding.button.setOnClickListener {
            // Always passes null as blogPostId, since this row has no post of its own.
            onCreateOrEditBlogPost(null)
        }
    }
}
