/*
 * Shows an IframeModel's URL in the WebView of one recycled row. The WebView is configured once,
 * when the holder is created, and loadModel runs again on every bind.
 */
package etalon.sports.ru.content.post

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.WebPageBinding
import app.content.model2.IframeModel

@SuppressLint("SetJavaScriptEnabled")
class IframeViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val viewBinding: WebPageBinding by viewBinding(WebPageBinding::bind)

    init {
        viewBinding.webView.settings.javaScriptEnabled = true
        viewBinding.webView.webViewClient = WebViewClient()
        viewBinding.webView.webChromeClient = WebChromeClient()
    }

    fun loadModel(model: IframeModel) {
        // A null url is passed on as an empty string, so the load is not skipped.
        viewBinding.webView.loadUrl(model.url ?: "")
    }
}
