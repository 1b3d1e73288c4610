/*
 * Shows an Instagram embed in a WebView inside a list row. Each bind sets up the WebView and
 * installs a client that cancels navigation. It then loads the item's HTML after a script tag for
 * the Instagram embed script, so that script can turn the markup into a post.
 */
package etalon.sports.ru.content.post

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.WebViewOnlyBinding
import app.content.model2.InstagramModel

class InstagramHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: WebViewOnlyBinding by viewBinding(InstagramBindingFactory)

    @SuppressLint("SetJavaScriptEnabled")
    fun bind(model: InstagramModel) {
        with(viewBinding.webView.settings) {
            javaScriptEnabled = true
            setAppCacheEnabled(true)
            domStorageEnabled = true
            // Cached resources are used even when stale; the network is used only for what is not
            // cached.
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        }
        viewBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        viewBinding.webView.webViewClient = EmbedWebViewClient()
        // The instagram.com base URL is the origin that relative URLs and the page's scripts
        // resolve against. The history URL is null.
        viewBinding.webView.loadDataWithBaseURL(
            "https://www.instagram.com",
            "<script type=\"text/javascript\" src=\"https://platform.instagram.com/en_US/embeds.js\"></script> ${model.html}",
            "text/html",
            "UTF-8",
            null
        )
    }

    // Blocks every navigation started from the embedded post
    private class EmbedWebViewClient : WebViewClient() {

        /**
         * Returning true tells the WebView the request is handled, so the page never leaves the
         * embed.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?) = true
    }

    private object InstagramBindingFactory : (RecyclerView.ViewHolder) -> WebViewOnlyBinding by { viewHolder ->
        WebViewOnlyBinding.bind(viewHolder.itemView)
    }
}
