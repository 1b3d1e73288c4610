/*
 * Load callback that, on failure, shows the resource's error in the activity's zeroViewHolder; it
 * ignores start and success.
 */
package etalon.sports.ru.blogs

import app.ui.callback.LoadCallbacks
import etalon.sports.ru.Resource

internal class ErrorRetryCallback(
    private val error: Throwable,
    private val activity: BlogPostActivity,
    private val resource: Resource<*>
) : LoadCallbacks {
    override fun onLoadFailed() {
        error.message
        // The message shown comes from resource.error, not from the stored throwable.
        activity.zeroViewHolder.showError(resource.error)
    }

    override fun onLoadStarted() = Unit
    override fun onLoadSucceeded() = Unit
}
