/*
 * Turns a like on a blog post into one RecyclerView row in a delegate-based adapter over
 * List<Any>. The adapter asks isForViewType which delegate owns an item. This one claims
 * UserNotificationLikeBlogModel, builds a BlogPostLikeViewHolder from the like layout with its
 * three callbacks, and on bind passes the model to it.
 */
package etalon.sports.ru.user.ui.notification.adapter.delegate

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import app.notification.UserNotification
import app.notification.UserNotificationLikeBlogModel
import etalon.sports.ru.extension.inflate
import etalon.sports.ru.user.ui.LayoutIds
import etalon.sports.ru.user.ui.notification.adapter.holders.BlogPostLikeViewHolder

class BlogPostNotificationDelegate(
    onOpenProfileListener: (userShortKey: String) -> Unit,
    onOpenBlogPostListener: (postShortKey: String) -> Unit,
    onSendOpenNotificationAnalytics: (UserNotification, Boolean) -> Unit
) : AdapterDelegate<List<Any>>() {

    private val openProfileListener = onOpenProfileListener
    private val openBlogPostListener = onOpenBlogPostListener
    private val sendOpenNotificationAnalytics = onSendOpenNotificationAnalytics

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BlogPostLikeViewHolder(
            parent.inflate(LayoutIds.L_NOTIFICATION_LIKE),
            openProfileListener,
            openBlogPostListener,
            sendOpenNotificationAnalytics
        )
    }

    override fun isForViewType(
        items: List<Any>,
        position: Int
    ): Boolean = items[position] is UserNotificationLikeBlogModel

    /**
     * The casts hold because the adapter only binds holders here that this delegate made, for
     * items it claimed. Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) = (holder as BlogPostLikeViewHolder).bind(items[position] as UserNotificationLikeBlogModel)
}
