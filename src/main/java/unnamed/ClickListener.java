package unnamed;

import android.view.View;
import android.webkit.WebView;

import app.popup.SearchBottomPopup;

import movie.free.hd.asia.R;

/**
 * Clicks of a page's buttons; the case picks the page. Case 2: the browser's toolbar; case 3:
 * the site search's confirm.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            // the site search's confirm: the typed text filters the sites
            SearchBottomPopup popup = (SearchBottomPopup) owner;
            SearchBottomPopup.filterData(popup, popup.editSearch.getText().toString());
            return;
        }
        if (kind != 2) {
            return;
        }
        WebBrowserFragment browser = (WebBrowserFragment) owner;
        WebView webView = browser.getAgentWeb().getWebCreator().getWebView();
        int id = view.getId();
        if (id == R.id.md) {
            // back in the page's history, else out of the browser
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                browser.requireActivity().onBackPressed();
            }
        } else if (id == R.id.mq) {
            webView.reload();
        } else if (id == R.id.mk) {
            // done with this site: back to the start page
            browser.getAgentWeb().getUrlLoader().loadUrl(browser.getInitialUrl());
        } else if (id == R.id.mo) {
            View menu = browser.getOpMenu();
            menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.ms) {
            browser.simpleSearchView.showSearch();
        }
    }
}
