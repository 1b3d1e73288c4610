package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import etalon.sports.ru.content.ViewIds;

import w.a_2;
import w.b_2;

public final class WebViewBinding implements a_2 {

    public final WebView webView;
    private final ConstraintLayout root;

    private WebViewBinding(ConstraintLayout root, WebView webView) {
        this.root = root;
        this.webView = webView;
    }

    /**
     * Only the WebView is looked up. A null result throws NullPointerException naming the id, and
     * a root that is not a ConstraintLayout then fails the cast.
     */
    public static WebViewBinding bind(View view) {
        int id = ViewIds.webView;
        WebView webView = (WebView) b_2.a(view, id);
        if (webView == null)
            throw new NullPointerException("Missing required view with ID: " + view.getResources()
                    .getResourceName(id));
        return new WebViewBinding((ConstraintLayout) view, webView);
    }
}
