package app.post.bridge

import android.webkit.JavascriptInterface
import etalon.sports.ru.blogs.create.CreateBlogPostPresenter

// Receives calls from the page's JavaScript and forwards them to the presenter.
class PostJsBridge(
    private val presenter: CreateBlogPostPresenter
) {

    /**
     * Only methods with this annotation can be called from the page's JavaScript. The WebView runs
     * them on its own thread, not the main thread.
     */
    @JavascriptInterface
    fun webPageStatus(status: String){
        // The page reports its status here, and it is passed unchanged to createDraft.
        presenter.createDraft(status)
    }

    @JavascriptInterface
    fun exitFromPost(){
        // The page's exit call ends up in hidePrivacy, not in any exit handling.
        presenter.hidePrivacy()
    }

    @JavascriptInterface
    fun postPublishStatus(status: String){
        // The publish status from the page is forwarded to publishPost as given.
        presenter.publishPost(status)
    }
}
