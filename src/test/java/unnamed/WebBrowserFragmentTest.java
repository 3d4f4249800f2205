/*
 * Runs WebBrowserFragment inside a bare AppCompatActivity under Robolectric and checks it through
 * the shadow of the WebView its AgentWeb holds. Each test calls open, which adds a new fragment
 * with a url_key argument and returns that shadow. The activity and browser fields, and so
 * webView, then point at the newest fragment, so a second open in one test changes what later
 * lookups see. Page events are driven by calling the installed WebViewClient and WebChromeClient
 * directly. Media detection is fed hand-made requests from request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.coolindicator.sdk.CoolIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.util.Collections;
import java.util.Map;

import movie.free.hd.asia.R;
import testing.AppTest;

public class WebBrowserFragmentTest extends AppTest {
    private AppCompatActivity activity;
    private WebBrowserFragment browser;

    /**
     * Builds a new activity on every call and commits the fragment with commitNow, so its views
     * and its first load exist when this returns. getLastLoadedUrl on the result then gives the
     * address the fragment built from url_key.
     */
    private ShadowWebView open(String urlKey) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        browser = new WebBrowserFragment();
        Bundle args = new Bundle();
        args.putString("url_key", urlKey);
        browser.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, browser).commitNow();
        return shadowOf(webView());
    }

    private WebView webView() {
        // Reached through AgentWeb's WebCreator. It works only after open has set browser, which
        // is null until then.
        return browser.getAgentWeb().getWebCreator().getWebView();
    }

    /**
     * A minimal request for shouldInterceptRequest. Only its URL varies; it is a sub-frame GET
     * with no headers, gesture or redirect.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return false; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void anAddressIsBuiltFromWhatIsTyped() {
        assertEquals("https://www.google.com/", open("").getLastLoadedUrl());
        assertEquals("https://example.org/a", open("https://example.org/a").getLastLoadedUrl());
        assertEquals("http://example.org", open("example.org").getLastLoadedUrl());
        ShadowWebView page = open("cats");
        assertEquals("https://www.google.com/search?q=cats", page.getLastLoadedUrl());
        // The a1l text view shows the built address after the first load.
        assertEquals("https://www.google.com/search?q=cats", ((TextView) activity.findViewById(R.id.a1l)).getText().toString());

        // the address bar loads what is submitted by the same rule
        activity.findViewById(R.id.search_bar).performClick();
        // w1 is the id the search view gives its EditText. Any editor action on it submits the
        // text and then closes the search.
        EditText field = activity.findViewById(R.id.w1);
        field.setText("example.net");
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals("http://example.net", page.getLastLoadedUrl());
        // the words are searched whole, their signs included
        field.setText("tom & jerry c#");
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        // Worked encoding: each space becomes %20, & becomes %26 and # becomes %23. The query
        // therefore reaches the search engine whole instead of being split at & or cut at #.
        assertEquals("https://www.google.com/search?q=tom%20%26%20jerry%20c%23", page.getLastLoadedUrl());
    }

    @Test
    public void theToolbarGoesBackRefreshesAndLeaves() {
        // Two history entries make canGoBack true, so the md click below is expected to call
        // goBack instead of finishing the activity.
        ShadowWebView page = open("example.org");
        page.pushEntryToHistory("http://example.org");
        webView().loadUrl("http://example.org/next");
        page.pushEntryToHistory("http://example.org/next");
        // Exactly one goBack invocation is expected, and the activity must still be running.
        activity.findViewById(R.id.md).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.mq).performClick();
        activity.findViewById(R.id.mk).performClick();
        assertEquals("http://example.org", page.getLastLoadedUrl());

        // the back key closes an open address bar first, then goes back in the page
        activity.findViewById(R.id.ms).performClick();
        // The first press is consumed because the bar opened by ms is open, and it closes that
        // bar.
        assertTrue(browser.handleBackKey(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(browser.simpleSearchView.isSearchOpen());
        // The second press is not consumed: the bar is shut, and AgentWeb's handleKeyEvent returns
        // false when the WebView cannot go back.
        assertFalse(browser.handleBackKey(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        // with no history left, back (and a long press on it) leaves the browser
        activity.findViewById(R.id.md).performLongClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFavouriteButtonKeepsThePageWithItsTitle() {
        ShadowWebView page = open("https://example.org/a");
        // Delivers a title as a loaded page would; the fragment is expected to keep it in its
        // title field.
        page.getWebChromeClient().onReceivedTitle(webView(), "Example A");
        assertEquals("Example A", browser.title);
        ImageView fav = activity.findViewById(R.id.su);
        // getCreatedFromResId tells which drawable resource the image was set from: hx here, g4
        // after the click.
        assertEquals(R.drawable.hx, shadowOf(fav.getDrawable()).getCreatedFromResId());

        fav.performClick();
        // The page is looked up in FavoriteStore by its address alone.
        assertTrue(FavoriteStore.INSTANCE.isWebFav("https://example.org/a"));
        assertEquals(activity.getString(R.string.add_fav), ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.g4, shadowOf(fav.getDrawable()).getCreatedFromResId());

        // a stored page shows the stored icon once it has loaded
        ShadowWebView again = open("https://example.org/a");
        // The second open builds a new activity and fragment. The g4 icon is only expected after
        // onPageFinished, so the stored state is read when a page ends loading.
        again.getWebViewClient().onPageFinished(webView(), "https://example.org/a");
        assertEquals(R.drawable.g4, shadowOf(((ImageView) activity.findViewById(R.id.su)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void theIndicatorShowsWhileAPageLoadsAndTheAdSlotStaysHidden() {
        ShadowWebView page = open("example.org");
        // The indicator is found by type, walking the views under ns.
        CoolIndicator indicator = findIndicator(activity.findViewById(R.id.ns));
        // onPageStarted is expected to show the indicator and onPageFinished to hide it again.
        page.getWebViewClient().onPageStarted(webView(), "http://example.org/b", null);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        page.getWebViewClient().onPageFinished(webView(), "http://example.org/b");
        assertEquals(View.GONE, indicator.getVisibility());
        // c7 is expected to stay GONE after a full page load.
        assertEquals(View.GONE, activity.findViewById(R.id.c7).getVisibility());
    }

    /**
     * Depth-first search that returns the first CoolIndicator in child order, or null if there is
     * none. A null view fails both instanceof checks and also gives null.
     */
    private static CoolIndicator findIndicator(View view) {
        if (view instanceof CoolIndicator) return (CoolIndicator) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                CoolIndicator found = findIndicator(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theMoreMenuListsDownloadsAndPlaysTheMediaFound() {
        ShadowWebView page = open("example.org");
        activity.findViewById(R.id.mo).performClick();
        // The mo click is expected to make the menu returned by getOpMenu visible.
        assertEquals(View.VISIBLE, browser.getOpMenu().getVisibility());
        // Only the .m3u8 address is expected to count as media, while the .css one is not. The
        // test waits for a count of exactly one instead of checking at once.
        page.getWebViewClient().shouldInterceptRequest(webView(), request("http://example.org/video/index.m3u8"));
        page.getWebViewClient().shouldInterceptRequest(webView(), request("http://example.org/style.css"));
        waitFor(() -> browser.foundMedia.size() == 1);
        // The sv label shows the count of found media, here "Found 1".
        assertEquals("Found 1", ((TextView) activity.findViewById(R.id.sv)).getText().toString());

        activity.findViewById(R.id.sv).performClick();
        RecyclerView list = activity.findViewById(R.id.ul);
        waitFor(() -> list.getChildCount() == 1);
        // The first row's i3 image is expected to start from resource eq.
        ImageView download = list.getChildAt(0).findViewById(R.id.i3);
        assertEquals(R.drawable.eq, shadowOf(download.getDrawable()).getCreatedFromResId());
        download.performClick();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // One queued DownloadManager request and a toast are expected after the i3 click.
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(activity.getString(R.string.download_started), ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.sw).performClick();
        // The activity started by sw carries the found media address as its data.
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://example.org/video/index.m3u8", play.getDataString());

        activity.findViewById(R.id.ss).performClick();
        // The guide text is searched for across the whole window, not under one view.
        assertNotNull(findText(activity.getWindow().getDecorView(), activity.getString(R.string.guide)));
    }
}
