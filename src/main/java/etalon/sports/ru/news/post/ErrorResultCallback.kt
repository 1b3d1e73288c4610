/*
 * Load callback that reports a failed load by showing an error on the activity's zero-state
 * holder; start and success leave the screen unchanged.
 */
package etalon.sports.ru.news.post

import app.ui.callback.LoadCallbacks
import etalon.sports.ru.Resource

class ErrorResultCallback(
    private val exception: Throwable,
    private val activity: NewsActivity,
    private val resource: Resource<*>
) : LoadCallbacks {

    override fun onLoadStarted() = Unit

    override fun onLoadSucceeded() = Unit

    override fun onLoadFailed() {
        val message = exception.message
        // The shown error comes from the resource, not from the stored exception.
        activity.zeroViewHolder.showError(resource.error)
    }
}
