/*
 * Claims QuestionNewsItem entries in a delegated list, inflates the news-question layout into an
 * AuthorCommentViewHolder, and binds the item to it. The profile-open, question-send and analytics
 * callbacks are handed to each holder at creation, so every holder shares the same three.
 */
package etalon.sports.ru.content.post

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import etalon.sports.ru.content.LayoutIds
import etalon.sports.ru.extension.inflate
import app.content.model2.QuestionNewsItem

internal class NewsQuestionAdapterDelegate(
    private val onOpenProfileListener: (String) -> Unit,
    private val onSendQuestionNews: (String) -> Unit,
    private val onAnalyticEvent: (Map<String, Any>) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return AuthorCommentViewHolder(
            parent.inflate(LayoutIds.newsQuestion),
            onOpenProfileListener,
            onSendQuestionNews,
            onAnalyticEvent,
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is QuestionNewsItem
    }

    /**
     * The casts hold because isForViewType admits only QuestionNewsItem and this delegate creates
     * only AuthorCommentViewHolder.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as AuthorCommentViewHolder).bind(items[position] as QuestionNewsItem)
    }
}
