/*
 * Load callback that resets the activity's zeroViewHolder when a load succeeds, clearing whatever
 * state it showed before; start does nothing.
 */
package etalon.sports.ru.blogs

import app.ui.callback.LoadCallbacks

internal class ErrorViewHolderCallback(
    private val error: Throwable,
    private val activity: BlogPostActivity
) : LoadCallbacks {
    override fun onLoadStarted() = Unit
    override fun onLoadSucceeded() = activity.zeroViewHolder.reset()
    override fun onLoadFailed() {
        error.message
    }
}
