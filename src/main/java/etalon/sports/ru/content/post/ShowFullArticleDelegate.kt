/*
 * Sends ShowFullArticleModel entries of the List<Any> feed to ShowFullArticleViewHolder. A click
 * on its row passes the wrapped NewsItem to the onShowFullArticle callback given here. Binding
 * only stores the model, and the holder reads it when the click happens.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import app.content.model2.NewsItem

class ShowFullArticleDelegate(private val onShowFullArticle: (NewsItem) -> Unit) :
    AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is ShowFullArticleModel
    }

    /**
     * Payloads are ignored, and each bind replaces the stored model.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val showFullArticle = items[position] as ShowFullArticleModel
        (holder as ShowFullArticleViewHolder).bindModel(showFullArticle)
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return ShowFullArticleViewHolder(
            parent.inflate(LayoutIds.item_news_show_full_article),
            onShowFullArticle
        )
    }
}
