/*
 * Renders BlogPostHeaderModel items: it claims them by type, inflates the header layout into a
 * BlogPostHeaderViewHolder, and hands each model to that holder to bind.
 */
package etalon.sports.ru.blogs

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

import etalon.sports.ru.extension.inflate

class BlogPostHeaderDelegate : AdapterDelegate<List<Any>>() {

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is BlogPostHeaderModel

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BlogPostHeaderViewHolder(
            parent.inflate(
                layoutRes = ItemLayoutIds.BLOG_POST_HEADER
            )
        )

    /**
     * The casts rely on isForViewType having matched this position; payloads are ignored, so every
     * bind is a full rebind.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        (holder as BlogPostHeaderViewHolder).bind(items[position] as BlogPostHeaderModel)
    }
}
