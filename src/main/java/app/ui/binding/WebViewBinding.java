/*
 * Binds a constraint layout that contains a WebView: bind looks the web view up by id, throws
 * NullPointerException naming the id if it is absent, and only then casts the root.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.content.ViewIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebViewBinding implements ViewBinding {

    public final WebView webView;
    private final ConstraintLayout root;

    private WebViewBinding(ConstraintLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    public static WebViewBinding bind(View view) {
        int id = ViewIds.webView;
        WebView webView = (WebView) ViewBindings.findChildViewById(view, id);
        if (webView == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(id));
        // Casting last means a missing web view is reported before a wrong root type raises
        // ClassCastException.
        return new WebViewBinding((ConstraintLayout) view, webView);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
