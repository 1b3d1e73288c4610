/*
 * Makes the whole row clickable and passes the bound model's NewsItem to the callback. The
 * listener reads model at click time, so bindModel must run before any click.
 */
package etalon.sports.ru.content.post

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content.model2.NewsItem

class ShowFullArticleViewHolder(view: View, onShowFullArticle: (NewsItem) -> Unit) :
    RecyclerView.ViewHolder(view) {

    init {
        view.setOnClickListener { onShowFullArticle(model.news) }
    }

    private lateinit var model: ShowFullArticleModel

    fun bindModel(model: ShowFullArticleModel) {
        this.model = model
    }
}
