/*
 * Displays a DugoutModel's web page inside a list row: the init block configures the WebView once
 * per holder, with JavaScript on and default clients, and render loads the model's url on each
 * bind.
 */
package etalon.sports.ru.content.post

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import app.ui.binding.WebViewBinding
import app.content.model2.DugoutModel

@SuppressLint("SetJavaScriptEnabled")
class NewsDugoutViewHolder(view: View) : 
    RecyclerView.ViewHolder(view) { 

    private val viewBinding by viewBinding(WebViewBinding::bind) 

    init { 
        viewBinding.webView.apply { 
            settings.apply { 
                javaScriptEnabled = true
            } 
            // A WebViewClient set here makes link navigation load inside this WebView rather than
            // leaving the app.
            webViewClient = WebViewClient()
            webChromeClient = WebChromeClient()
        } 
    }  

    fun render(model: DugoutModel) { 
        viewBinding.webView.loadUrl(model.url ?: "")
    } 
}
