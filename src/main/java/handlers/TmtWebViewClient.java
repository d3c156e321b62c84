/*
 * Sends every link clicked in the help page's web view back into that same view.
 */
package handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvilio.olicomaths.ui.shared.TmtWebActivity;

/** Keeps the help page's links inside the screen's web view. */
public final class TmtWebViewClient extends WebViewClient {
    public final TmtWebActivity activity;

    public TmtWebViewClient(TmtWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView that this code handled the URL, so no other app is
        // asked to open it.
        view.loadUrl(url);
        return true;
    }
}
