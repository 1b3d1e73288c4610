/*
 * Shows the create-blog-post row for any MarkerItem in the list; the holder receives the
 * create-or-edit callback at creation time.
 */
package etalon.sports.ru.blogs

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import etalon.sports.ru.extension.inflate

class CreateBlogPostDelegate(
    private val onCreateOrEditBlogPost: (blogPostId: String?) -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * MarkerItem instances all compare equal, so every MarkerItem in the list gets this row.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MarkerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CreateBlogPostViewHolder(
            view = parent.inflate(
                layoutRes = ItemLayoutIds.CREATE_BLOG_POST
            ),
            onCreateOrEditBlogPost = onCreateOrEditBlogPost
        )

    /**
     * Left empty on purpose: the row shows no per-item data, and its click is wired once when the
     * holder is created.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

    }

}
