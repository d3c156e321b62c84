/*
 * Loads the help_link string resource into a WebView that uses a TmtWebViewClient. Both the
 * toolbar's up arrow and back simply finish the screen.
 */
package com.syvilio.olicomaths.ui.shared;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.syvilio.olicomaths.R;

import handlers.TmtWebViewClient;

public class TmtWebActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tmt_web);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        WebView webView = (WebView) findViewById(R.id.webview);
        webView.setWebViewClient(new TmtWebViewClient(this));
        webView.loadUrl(getString(R.string.help_link));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Delegates to onBackPressed and returns true to mark the up press as handled.
        onBackPressed();
        return true;
    }

    @Override
    public final void onBackPressed() {
        // Finishes at once instead of stepping back through WebView history, so back always leaves
        // the page.
        finish();
    }
}
