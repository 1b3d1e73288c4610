/*
 * Declares a feed view contract on top of DisposableHost that covers loading, empty and refresh
 * states, messages, navigation and links, poll votes, ads for poll events, scrolling to the top
 * and reaction updates at a list position.
 */
package etalon.sports.ru.feed.new_.ui

import etalon.sports.ru.ObjectType
import etalon.sports.ru.base.ui.DisposableHost
import poll.PollEvent
import reaction.ReactionAction
import reaction.UserReaction

interface NewsFeedView : DisposableHost {

    fun showMessage(message: String)

    fun showLoading()

    fun hideLoading()

    fun showEmptyState()

    fun hideEmptyState()

    fun isEmpty(): Boolean

    fun isRefreshing(): Boolean

    /**
     * The command is nullable, so implementations must accept null.
     */
    fun navigateTo(command: String?)

    fun scrollToTop()

    fun submitPollVote(title: String, message: String, url: String)

    fun openLink(link: String)

    fun showAd(event: PollEvent)

    fun updateReaction(
        reaction: ReactionAction,
        objectType: ObjectType,
        objectId: String,
        userReaction: UserReaction?,
        position: Int
    )

    fun finishRefresh()
}
