/*
 * Binds a layout whose root is a single WebView, so webView and getRoot return that same object
 * and no id lookup happens.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {

    public final WebView webView;

    private final WebView root;

    private WebPageBinding(WebView root) {
        this.root = root;
        this.webView = root;
    }

    public static WebPageBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // A root that is not a WebView makes this cast throw ClassCastException.
        return new WebPageBinding((WebView) rootView);
    }

    @Override
    public WebView getRoot() {
        return root;
    }
}
