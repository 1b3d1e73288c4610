/*
 * Renders a list row showing an article author and a question field addressed to that author, or a
 * ban notice in place of the field when the user is banned. Listeners are wired once in init and
 * read the current item, so bind must run before any click or tap. The send button stays disabled
 * until the field holds text; sending passes the trimmed text to onSendQuestionNews and empties
 * the field.
 */
package etalon.sports.ru.content.post

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import etalon.sports.ru.analytics.AnalyticsEvent
import etalon.sports.ru.comment.CommentStrings
import etalon.sports.ru.content.StringRes
import etalon.sports.ru.content.databinding.ItemNewsWrittenByModerAddCommentListBinding
import etalon.sports.ru.extension.formatDateShortLocalized
import etalon.sports.ru.extension.getTrimmedText
import etalon.sports.ru.extension.loadCircleImageWithPlaceholder
import etalon.sports.ru.other.SimpleTextWatcher
import etalon.sports.ru.user.model.BanType
import app.content.model2.QuestionNewsItem

class AuthorCommentViewHolder(
    view: View,
    private val onOpenProfileListener: (profileId: String) -> Unit,
    private val onSendQuestionNews: (question: String) -> Unit,
    private val onAnalyticEvent: (data: Map<String, Any>) -> Unit,
) : RecyclerView.ViewHolder(view) {

    private val binding by viewBinding(ItemNewsWrittenByModerAddCommentListBinding::bind)
    /**
     * Set only by bind; the click listeners and authorName read it, so touching them before the
     * first bind throws.
     */
    private lateinit var item: QuestionNewsItem
    /**
     * First space-separated word of the author's name, computed once on first access; for "Ivan
     * Petrov" it is "Ivan", and a name without spaces is used whole.
     */
    val authorName by lazy { item.author.name.split(" ").firstOrNull() ?: "" }

    init {
        with(binding) {
            imgAuthorAvatar.setOnClickListener {
                onOpenProfileListener(item.author.id)
            }
            imgSend.isEnabled = false
            imgSend.setOnClickListener {
                // The trimmed text is read before the field is cleared, because clearing also
                // disables the send button through the text watcher.
                val question = etCommentAdd.getTrimmedText()
                etCommentAdd.setText("")
                onSendQuestionNews(question)
            }
            etCommentAdd.addTextChangedListener(SimpleTextWatcher().apply {
                setOnTextChangedListener { s: CharSequence?, start: Int, before: Int, count: Int ->
                    imgSend.isEnabled = etCommentAdd.length() > 0
                }
            })

            // On tap, an empty field is prefilled with the author's first name.
            etCommentAdd.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    if (etCommentAdd.text.isEmpty()) {
                        // For "Ivan" this gives "Ivan, " of length 6, and lastIndex puts the
                        // cursor at 5, right after the comma.
                        val text = "$authorName, "
                        etCommentAdd.setText(text)
                        etCommentAdd.setSelection(text.lastIndex)
                    }
                    // The event is reported on every tap release, whether or not the field was
                    // prefilled.
                    onAnalyticEvent(AnalyticsEvent.NEWS_AUTHOR_ASK.singleParam("click"))
                    v.performClick()
                    v.onTouchEvent(event)
                } else {
                    // Other touch actions are not consumed, so the field handles them itself.
                    false
                }
            }
        }
    }

    fun bind(model: QuestionNewsItem) {
        // Assigned first because authorName, read for the hint below, depends on item.
        item = model
        with(binding) {
            txtAuthorName.text = model.author.name
            etCommentAdd.hint = root.context.getString(StringRes.commentHint, authorName)
            imgAuthorAvatar.loadCircleImageWithPlaceholder(model.author.avatarUrl, model.author.avatarPlaceholder)
            model.user?.let { user ->
                imgAvatar.loadCircleImageWithPlaceholder(user.avatarUrl, user.avatarPlaceholder)
                user.banned?.let {
                    // Only a temporary ban shows an end date; for other ban types the text view
                    // keeps whatever text it already had.
                    if (it.type == BanType.TEMPORARY) {
                        val blockTime = it.value?.until?.toLongOrNull()?.formatDateShortLocalized()
                        txtBlockTime.text = root.context.getString(CommentStrings.banTime, blockTime)
                    }
                    txtBlockTime.isVisible = true
                    imgSend.isGone = true
                    etCommentAdd.isGone = true
                    imgAvatar.isGone = true
                }
            }
        }
    }

}
