/*
 * Makes the WebView load every link itself instead of passing the URL on.
 */
package handler;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps link navigation inside WebActivity's WebView instead of handing it to a browser.
 */
public class AppWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // false means the app does not handle the request, so the WebView loads it.
        return false;
    }
}
