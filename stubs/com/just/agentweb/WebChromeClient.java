/* Stand-in for AgentWeb's WebChromeClient: it passes the load progress to the indicator. */
package com.just.agentweb;

import android.webkit.WebView;

public class WebChromeClient extends android.webkit.WebChromeClient {
    BaseIndicatorView indicator;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (indicator != null) {
            indicator.setProgress(newProgress);
            if (newProgress >= 100) indicator.hide();
        }
    }
}
