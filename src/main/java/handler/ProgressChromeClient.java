/*
 * Copies a WebView's load progress onto the ProgressBar given at construction.
 */
package handler;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows WebActivity's page load progress in its bar and hides the bar when the page is loaded.
 */
public class ProgressChromeClient extends WebChromeClient {

    public final ProgressBar progressBar;

    public ProgressChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // Visible for any value below 100; at 100 the bar is GONE, so it no longer takes up space.
        progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
