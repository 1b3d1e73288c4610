/*
 * Sends every loadUrl(url) with the stored headers and reports main-frame errors and progress to
 * one Callback. setup wraps whatever web view client is current and forwards the overridden events
 * to it, so it must run after that client is set; it also replaces the chrome client. A page's
 * file request is launched through the weakly held activity, whose onActivityResult must be passed
 * to this view. release ends everything.
 */
package etalon.sports.ru.other

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.AttributeSet
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.lang.ref.WeakReference

/**
 * The post editor's web view: every page it loads gets the added headers, main-frame load errors
 * and page progress go to its [Callback], and a file the page asks for is chosen in another app
 * and handed back through [onActivityResult].
 */
class TribunaWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : WebView(context, attrs) {

    interface Callback {
        fun onReceivedError(errorCode: Int, description: String?, failingUrl: String?)

        fun onProgressChanged(newProgress: Int)
    }

    private val headers = LinkedHashMap<String, String>()
    private var callback: Callback? = null
    /**
     * Held weakly so the view does not keep a finished activity alive.
     */
    private var activity: WeakReference<Activity>? = null
    /**
     * The page's pending file request; it must be answered, with a result or null, before it is
     * dropped.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Adding a name again replaces its value; the change applies to later loadUrl(url) calls, not
     * to a page already loaded.
     */
    fun addHeader(headerName: String, headerValue: String) {
        headers[headerName] = headerValue
    }

    /** The web view client set before this call still gets every event; errors also reach [callback]. */
    fun setup(activity: Activity, callback: Callback) {
        this.activity = WeakReference(activity)
        this.callback = callback
        // Captured now, so a client set after setup is not wrapped, and calling setup again wraps
        // the previous wrapper.
        val base = webViewClient
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) = base.onPageStarted(view, url, favicon)

            override fun onPageFinished(view: WebView, url: String?) = base.onPageFinished(view, url)

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) =
                base.onReceivedHttpError(view, request, errorResponse)

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                base.onReceivedError(view, request, error)
                // Failures of sub-resources such as images still reach the original client but not
                // callback.
                if (request.isForMainFrame) {
                    this@TribunaWebView.callback?.onReceivedError(error.errorCode, error.description?.toString(), request.url.toString())
                }
            }
        }
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                this@TribunaWebView.callback?.onProgressChanged(newProgress)
            }

            override fun onShowFileChooser(
                view: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                params: FileChooserParams,
            ): Boolean {
                // A previous request left open is cancelled with null before the new one is
                // stored.
                fileCallback?.onReceiveValue(null)
                fileCallback = filePathCallback
                return try {
                    // Returns true only when the activity still exists and the chooser intent was
                    // started; with no app to handle it, the request is dropped and false is
                    // returned.
                    this@TribunaWebView.activity?.get()?.startActivityForResult(params.createIntent(), FILE_REQUEST) != null
                } catch (e: ActivityNotFoundException) {
                    fileCallback = null
                    false
                }
            }
        }
    }

    override fun loadUrl(url: String) {
        // Only this overload adds the headers; loadUrl(url, map) called directly sends just the
        // given map.
        super.loadUrl(url, headers)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes are ignored; parseResult yields null when the chooser
        // was cancelled.
        if (requestCode != FILE_REQUEST) return
        fileCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
        fileCallback = null
    }

    /** Ends the page's work and lets go of the activity; the view is not used afterwards. */
    fun release() {
        // The open file request is answered with null before the view is destroyed, and the
        // activity reference is dropped.
        fileCallback?.onReceiveValue(null)
        fileCallback = null
        callback = null
        activity = null
        stopLoading()
        destroy()
    }

    private companion object {
        const val FILE_REQUEST = 4021
    }
}
