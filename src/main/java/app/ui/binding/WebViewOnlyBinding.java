package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import java.util.Objects;

import w.a_2;

public final class WebViewOnlyBinding implements a_2 {

    public final WebView webView;

    private final WebView root;

    private WebViewOnlyBinding(WebView root) {
        this.root = root;
        this.webView = root;
    }

    /**
     * rootView must be the WebView itself. Null gives NullPointerException "rootView", and other
     * types give ClassCastException.
     */
    public static WebViewOnlyBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        return new WebViewOnlyBinding((WebView) rootView);
    }
}
