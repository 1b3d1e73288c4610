/*
 * Binds a layout whose root is itself a WebView, so webView and getRoot return one object and
 * nothing is looked up by id.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class WebViewOnlyBinding implements ViewBinding {

    public final WebView webView;

    private final WebView root;

    private WebViewOnlyBinding(WebView root) {
        this.root = root;
        this.webView = root;
    }

    public static WebViewOnlyBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // Any root of another view type throws ClassCastException at this cast.
        return new WebViewOnlyBinding((WebView) rootView);
    }

    @Override
    public WebView getRoot() {
        return root;
    }
}
