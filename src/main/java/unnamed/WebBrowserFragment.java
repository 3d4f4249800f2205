/*
 * Shows web pages in an AgentWeb view, with a toolbar, a search box that takes a site or a query,
 * a favourites button, a menu that counts media the page requested, and a banner ad slot.
 * onViewCreated builds the AgentWeb on the URL from the fragment arguments and then calls
 * bindViews, which looks up the views and attaches the listeners; the getters and most handlers
 * throw until these two steps have run. PageWebViewClient and TitleChromeClient feed page events
 * back into the fragment's fields: title, foundMedia, isFavorite and the toolbar's visibility. The
 * lifecycle overrides pass pause, resume and destroy on to AgentWeb.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import af.web.CoolIndicatorLayout;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import movie.free.hd.asia.R;

public class WebBrowserFragment extends Fragment {


    public static final int DEFAULT_INDEX = 0;
    /**
     * The view fields stay null until bindViews assigns them; the checks that guard them throw
     * UninitializedPropertyAccessException, so reaching one before binding ends in that exception.
     */
    public ImageView backImageView;
    public View refreshView;
    public ImageView finishImageView;
    public TextView titleTextView;
    public View lineView;
    public LinearLayout webViewParent;
    public FrameLayout adView;
    public View downloadButton;
    public View searchBar;
    public LinearLayout opMenu;
    public TextView opFoundText;
    public TextView opAdText;
    public ImageView opFavImage;
    public TextView opDownloadText;
    public View opPlayView;
    /**
     * Last title reported by TitleChromeClient. It starts empty and is what addFavorite and the
     * media list store next to each URL.
     */
    public String title = "";
    /** Media files the page has requested, newest last. */
    public final ArrayList<Media> foundMedia = new ArrayList<>();
    /**
     * Set true only by updateFavIcon when the current URL is stored, and set false only by
     * TitleChromeClient; its only role here is to let that reset swap the icon back.
     */
    public boolean isFavorite;
    public SimpleSearchView simpleSearchView;
    /**
     * Null until onViewCreated builds it; read through getAgentWeb, which throws while it is null.
     */
    public AgentWeb agentWeb;
    public TitleChromeClient chromeClient = new TitleChromeClient();
    /**
     * Both clients exist from construction and are handed to the AgentWeb builder in
     * onViewCreated, which is how page events reach this fragment.
     */
    public PageWebViewClient webClient = new PageWebViewClient();
    public final BackLongClickListener backLongClickListener = new BackLongClickListener(this);
    public ToolbarClickListener toolbarClickListener = new ToolbarClickListener(this, 2);

    public PendingAction pendingAction;
    public final PageClickListener pageClickListener = new PageClickListener(this, 5);
    /**
     * bindViews puts clickListener on back, refresh, finish, more and search, and
     * toolbarClickListener on the five option-menu views, so each listener receives several
     * different views.
     */
    public final ClickListener clickListener = new ClickListener(this, 2);

    /**
     * Stores the current title and WebView URL as a favourite, shows a toast and refreshes the
     * icon. Any exception, for example a null URL caught by checkNotNull or agentWeb not yet
     * built, is swallowed, so the toast and icon update happen only if storing succeeded.
     */
    public final void addFavorite() {
        try {
            FavoriteStore favoriteStore = FavoriteStore.INSTANCE;
            String title = this.title;
            String url = getAgentWeb().getWebCreator().getWebView().getUrl();
            Intrinsics.checkNotNull(url);
            favoriteStore.addWebFav(title, url);
            ToastUtils.show(R.string.add_fav);
            updateFavIcon();
        } catch (Exception e) {
        }
    }

    public WebBrowserFragment() {
    }

    public final String buildUrl(String searchs) {
        if (TextUtils.isEmpty(searchs)) {
            return "https://www.google.com/";
        }
        // TextUtils.isEmpty is true for null, so searchs cannot be null at this point.
        Intrinsics.checkNotNull(searchs);
        if (StringsKt.startsWith(searchs, "http", false)) {
            return searchs;
        }
        return searchs.contains(".") ? "http://" + searchs : "https://www.google.com/search?q=" + Uri.encode(searchs);
    }

    /**
     * Recomputed on every call from the "url_key" argument; requireArguments throws if the
     * fragment has no arguments. onPageStarted compares each started URL against this value.
     */
    public final String getInitialUrl() {
        return buildUrl(requireArguments().getString("url_key"));
    }

    /**
     * Called from onViewCreated after agentWeb is built. It looks up the views, attaches
     * listeners, shows the initial URL as the title, hides the finish button and line, sets up the
     * search box, and finally decides whether the ad slot shows.
     */
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // refresh
        View findViewById = view.findViewById(R.id.mq);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<ImageView>(R.id.iv_refresh)");
        refreshView = findViewById;
        // back
        View findViewById2 = view.findViewById(R.id.md);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById<ImageView>(R.id.iv_back)");
        backImageView = (ImageView) findViewById2;
        // line
        View findViewById3 = view.findViewById(R.id.a42);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.view_line)");
        lineView = findViewById3;
        // finish
        View findViewById4 = view.findViewById(R.id.mk);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById<ImageView>(R.id.iv_finish)");
        finishImageView = (ImageView) findViewById4;
        // toolbar_title
        View findViewById5 = view.findViewById(R.id.a1l);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById<TextView>(R.id.toolbar_title)");
        titleTextView = (TextView) findViewById5;
        // back
        ImageView imageView = backImageView;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackImageView");
            // Never reached, because the call above always throws; the same pattern recurs after
            // each uninitialized check.
            throw null;
        }
        imageView.setOnClickListener(clickListener);
        // refresh
        View view2 = refreshView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRefreshView");
            throw null;
        }
        view2.setOnClickListener(clickListener);
        // back
        ImageView imageView2 = backImageView;
        if (imageView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBackImageView");
            throw null;
        }
        imageView2.setOnLongClickListener(backLongClickListener);
        // finish
        ImageView imageView3 = finishImageView;
        if (imageView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFinishImageView");
            throw null;
        }
        imageView3.setOnClickListener(clickListener);
        // more
        View findViewById6 = view.findViewById(R.id.mo);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById<ImageView>(R.id.iv_more)");
        ((ImageView) findViewById6).setOnClickListener(clickListener);
        // search
        View findViewById7 = view.findViewById(R.id.ms);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.iv_search)");
        ((ImageView) findViewById7).setOnClickListener(clickListener);

        View findViewById8 = view.findViewById(R.id.wg);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.search_view)");
        simpleSearchView = (SimpleSearchView) findViewById8;

        View findViewById9 = view.findViewById(R.id.i3);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.downloadBtn)");
        downloadButton = findViewById9;
        View findViewById10 = view.findViewById(R.id.ns);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.linearLayout)");
        webViewParent = (LinearLayout) findViewById10;
        View findViewById11 = view.findViewById(R.id.c7);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.ad_view)");
        adView = (FrameLayout) findViewById11;
        // This id comes from the AgentWeb library's R class, not from the app's own R.
        View findViewById12 = view.findViewById(com.just.agentweb.R.id.search_bar);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.search_bar)");
        searchBar = findViewById12;
        View findViewById13 = view.findViewById(R.id.sx);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.optionMenu)");
        opMenu = (LinearLayout) findViewById13;
        View findViewById14 = view.findViewById(R.id.sv);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.opFound)");
        opFoundText = (TextView) findViewById14;
        View findViewById15 = view.findViewById(R.id.ss);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.opAd)");
        opAdText = (TextView) findViewById15;
        View findViewById16 = view.findViewById(R.id.su);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "view.findViewById(R.id.opFav)");
        opFavImage = (ImageView) findViewById16;
        View findViewById17 = view.findViewById(R.id.st);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "view.findViewById(R.id.opDownload)");
        opDownloadText = (TextView) findViewById17;
        View findViewById18 = view.findViewById(R.id.sw);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "view.findViewById(R.id.opPlay)");
        opPlayView = findViewById18;
        // ad
        TextView textView = opAdText;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOpAd");
            throw null;
        }
        textView.setOnClickListener(toolbarClickListener);
        // favorite
        ImageView imageView4 = opFavImage;
        if (imageView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOpFav");
            throw null;
        }
        imageView4.setOnClickListener(toolbarClickListener);
        // download
        TextView textView2 = opDownloadText;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOpDownload");
            throw null;
        }
        textView2.setOnClickListener(toolbarClickListener);
        // These two fields were just assigned from checked lookups, so they are used without the
        // uninitialized check.
        opFoundText.setOnClickListener(toolbarClickListener);
        opPlayView.setOnClickListener(toolbarClickListener);
        TextView textView3 = titleTextView;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTextView");
            throw null;
        }
        // The toolbar shows the initial URL until TitleChromeClient replaces it with the URL of
        // each titled http page.
        textView3.setText(getInitialUrl());
        // 8 is View.GONE. The finish button and line start hidden, and onPageStarted shows them
        // for any page other than the initial URL.
        setToolbarVisibility(8);
        simpleSearchView.setHint(getString(R.string.input_web_site));

        View searchView = this.simpleSearchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSimpleSearchView");
            throw null;
        }
        ((SimpleSearchView) searchView).setKeepQuery(true);
        View searchView1 = this.simpleSearchView;
        if (searchView1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSimpleSearchView");
            throw null;
        }
        ((EditText) searchView1.findViewById(R.id.w1)).setImeOptions(2);
        View searchView2 = this.simpleSearchView;
        if (searchView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSimpleSearchView");
            throw null;
        }
        SimpleSearchView simpleSearchView = (SimpleSearchView) searchView2;
        // Only a submit acts. It turns the text into a URL with buildUrl and loads it in the
        // current WebView. A changed or cleared text is ignored.
        simpleSearchView.setOnQueryTextListener(new SimpleSearchView.OnQueryTextListener() {
            @Override // com.ferfalk.simplesearchview.SimpleSearchView.OnQueryTextListener
            public final void onQueryTextSubmit(String s) {
                Intrinsics.checkNotNullParameter(s, "s");
                WebBrowserFragment webBrowserFragment = WebBrowserFragment.this;
                int i = WebBrowserFragment.DEFAULT_INDEX;
                String url = webBrowserFragment.buildUrl(s);
                webBrowserFragment.getAgentWeb().getUrlLoader().loadUrl(url);
            }

            @Override // com.ferfalk.simplesearchview.SimpleSearchView.OnQueryTextListener
            public final void onQueryTextChange(String s) {
                Intrinsics.checkNotNullParameter(s, "s");
            }

            @Override // com.ferfalk.simplesearchview.SimpleSearchView.OnQueryTextListener
            public final void onQueryTextCleared() {
            }
        });
        // search
        View view3 = searchBar;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchbar");
            throw null;
        }
        view3.setOnClickListener(new SearchBarClickListener(this, 2));
        // If AppConfig's isMetaAuthReject or checkIsNoAdTime is true, or AdManager has no banner
        // ad, the ad slot is set to GONE and bindViews ends here.
        if (AppConfig.INSTANCE.isMetaAuthReject() || AppConfig.INSTANCE.checkIsNoAdTime() || AdManager.INSTANCE.getBannerAd() == null) {
            View view4 = adView;
            if (view4 != null) {
                view4.setVisibility(8);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdView");
                throw null;
            }
        }
        View view5 = adView;
        if (view5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAdView");
            throw null;
        }
        // 0 is View.VISIBLE. The slot is visible in both branches below.
        view5.setVisibility(0);
        // With the BANNER show type, an existing banner is shown in the slot. Any other type loads
        // a banner into the slot at AdSize.BANNER. Each branch fetches the banner again and skips
        // the slot if it is now null.
        if (AppConfig.INSTANCE.getAdShowTypeOnOtherPage() == AdShowType.BANNER) {
            BannerAd bannerAd = AdManager.INSTANCE.getBannerAd();
            if (bannerAd != null) {
                FragmentActivity requireActivity = requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                FrameLayout frameLayout = adView;
                if (frameLayout != null) {
                    bannerAd.show(requireActivity, frameLayout);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdView");
                    throw null;
                }
            }
            return;
        }
        BannerAd bannerAd2 = AdManager.INSTANCE.getBannerAd();
        if (bannerAd2 != null) {
            FragmentActivity requireActivity2 = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
            FrameLayout frameLayout2 = adView;
            if (frameLayout2 != null) {
                bannerAd2.load(requireActivity2, frameLayout2, AdSize.BANNER);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdView");
                throw null;
            }
        }
    }

    /**
     * Returns true when the key was consumed. While the search view is open, the key is
     * handled by the search view and never reaches the page. Otherwise AgentWeb decides, typically
     * by going back in history. Throws if bindViews has not run.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean closedSearch;
        Intrinsics.checkNotNullParameter(event, "event");
        SimpleSearchView view = simpleSearchView;
        if (view != null) {
            if (view.isSearchOpen()) {
                view.closeSearch();
                closedSearch = true;
            } else {
                closedSearch = false;
            }
            // keyCode and the event go to handleKeyEvent unchanged, whatever the key.
            return closedSearch ? true : getAgentWeb().handleKeyEvent(keyCode, event);
        }
        Intrinsics.throwUninitializedPropertyAccessException("mSimpleSearchView");
        throw null;
    }

    /**
     * Applies one visibility code (0 or 8 in this class) to both the finish button and the divider
     * line. Throws if bindViews has not bound them.
     */
    public final void setToolbarVisibility(int visibility) {
        ImageView mFinishImageView = this.finishImageView;
        if (mFinishImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mFinishImageView");
            throw null;
        }
        mFinishImageView.setVisibility(visibility);
        View mLineView = this.lineView;
        if (mLineView != null) {
            mLineView.setVisibility(visibility);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLineView");
            throw null;
        }
    }

    /**
     * Most overrides only check their arguments and call super. The ones with their own behaviour
     * handle SSL errors, page start, page finish and request interception.
     */
    public class PageWebViewClient extends WebViewClient {

        /**
         * Maps each started URL to its start time in milliseconds. Entries are only added or
         * overwritten, never removed, so the map grows by one per distinct URL.
         */
        public final HashMap<String, Long> pageStartTimes = new HashMap<>();

        @Override // android.webkit.WebViewClient
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            return super.shouldOverrideUrlLoading(view, request);
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(error, "error");
            super.onReceivedError(view, request, error);
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(handler, "handler");
            Intrinsics.checkNotNullParameter(error, "error");
            // Any SSL error cancels the request without calling super, so the page is not loaded.
            handler.cancel();
        }

        @Override // android.webkit.WebViewClient
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            // favicon may be null
            super.onPageStarted(view, url, favicon);
            getInitialUrl();

            this.pageStartTimes.put(url, System.currentTimeMillis());
            // Exact string comparison: a URL that differs from the initial one even by a trailing
            // slash counts as another page and shows the toolbar.
            if (Intrinsics.areEqual(url, WebBrowserFragment.this.getInitialUrl())) {
                WebBrowserFragment.this.setToolbarVisibility(8);
            } else {
                WebBrowserFragment.this.setToolbarVisibility(0);
            }
        }

        @Override // android.webkit.WebViewClient
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(description, "description");
            Intrinsics.checkNotNullParameter(failingUrl, "failingUrl");
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override // android.webkit.WebViewClient
        public void onPageFinished(WebView view, String url) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(url, "url");
            super.onPageFinished(view, url);
            // a finished page shows whether it is a favourite
            updateFavIcon();
            // the start time is read but not used
            if (this.pageStartTimes.get(url) != null) {
                System.currentTimeMillis();
                Long l = this.pageStartTimes.get(url);
                Intrinsics.checkNotNull(l);
                l.longValue();
            }
        }

        @Override // android.webkit.WebViewClient
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(request, "request");
            // A video file or stream the page loads is kept and counted on the menu.
            String media = request.getUrl().toString();
            if (Media.isMedia(media)) {
                // shouldInterceptRequest runs off the UI thread, so adding to the list and setting
                // the label are posted to the WebView's thread. The same URL requested twice is
                // added twice. After three requests the label is found_media formatted with 3, and
                // title is read when the posted task runs.
                view.post(() -> {
                    foundMedia.add(new Media(title, media));
                    opFoundText.setText(getString(R.string.found_media, foundMedia.size()));
                });
            }
            // The request goes to super unchanged; the media check only observes it.
            return super.shouldInterceptRequest(view, request);
        }
    }


    /**
     * Turns title updates into toolbar, search-box and favourite-icon changes on the enclosing
     * fragment.
     */
    public class TitleChromeClient extends WebChromeClient {

        @Override // com.just.agentweb.WebChromeClient
        public final void onReceivedTitle(WebView view, String title) {
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(title, "title");
            // The title is stored before the URL check, so the fragment's title changes even for
            // URLs that do not start with "http".
            super.onReceivedTitle(view, title);
            WebBrowserFragment.this.title = title;
            String url = view.getUrl();
            if (WebBrowserFragment.this.titleTextView != null) {
                // A null URL fails here. If titleTextView is unbound, the method throws further
                // down instead.
                Intrinsics.checkNotNull(url);
                if (StringsKt.startsWith(url, "http", false)) {
                    // The toolbar and search box show the page URL, not its title.
                    WebBrowserFragment.this.titleTextView.setText(url);
                    View view2 = WebBrowserFragment.this.simpleSearchView;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSimpleSearchView");
                        throw null;
                    }
                    ((SimpleSearchView) view2).setQuery(url);
                    // Resets the icon to the not-favourite image. onPageFinished then calls
                    // updateFavIcon, which restores the favourite image if the URL is stored.
                    if (WebBrowserFragment.this.isFavorite) {
                        WebBrowserFragment.this.isFavorite = false;
                        ImageView imageView = WebBrowserFragment.this.opFavImage;
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.hx);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mOpFav");
                            throw null;
                        }
                    }
                    return;
                }
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mTitleTextView");
            throw null;
        }
    }

    /**
     * Sets the favourite icon from FavoriteStore for the current URL. A null URL, agentWeb not yet
     * built or an unbound opFavImage throws inside the try; the exception is swallowed and the
     * icon stays as it was.
     */
    public final void updateFavIcon() {
        try {
            String url = getAgentWeb().getWebCreator().getWebView().getUrl();
            FavoriteStore favoriteStore = FavoriteStore.INSTANCE;
            Intrinsics.checkNotNull(url);
            if (favoriteStore.isWebFav(url)) {
                isFavorite = true;
                ImageView imageView = opFavImage;
                if (imageView != null) {
                    imageView.setImageResource(R.drawable.g4);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mOpFav");
                    throw null;
                }
            } else {
                // isFavorite is left unchanged in this branch; only TitleChromeClient clears it.
                ImageView imageView2 = opFavImage;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.hx);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mOpFav");
                    throw null;
                }
            }
        } catch (Exception e) {
        }
    }


    @Override // androidx.fragment.app.Fragment
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        getAgentWeb().getWebLifeCycle().onDestroy();
        AdManager adManager = AdManager.INSTANCE;
        if (adManager.getCachedBannerAd() != null) {
            BannerAd cachedBannerAd = adManager.getCachedBannerAd();
            Intrinsics.checkNotNull(cachedBannerAd);
            FrameLayout frameLayout = this.adView;
            if (frameLayout != null) {
                cachedBannerAd.destroy(frameLayout);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdView");
                throw null;
            }
        }
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false, because the fragment manager adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.ci, container, Boolean.FALSE.booleanValue());
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        // Needs agentWeb, so this throws if onViewCreated has not built it.
        getAgentWeb().getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onResume() {
        getAgentWeb().getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View findViewById = view.findViewById(R.id.ns);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.linearLayout)");
        this.webViewParent = (LinearLayout) findViewById;
        // -1 is MATCH_PARENT for both width and height. The two clients created with the fragment
        // are installed here.
        AgentWeb.CommonBuilder commonBuilder = AgentWeb.with(this).setAgentWebParent(this.webViewParent, new LinearLayout.LayoutParams(-1, -1)).setCustomIndicator(new CoolIndicatorLayout(getActivity())).setWebViewClient(this.webClient).setWebChromeClient(this.chromeClient).setSecurityType(AgentWeb.SecurityType.STRICT_CHECK);
        getActivity();
        // go starts loading the initial URL computed from the arguments.
        AgentWeb agentWeb = commonBuilder.setAgentWebUIController(new WebUiController()).setMainFrameErrorView(R.layout.bc, -1).setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK).interceptUnkownUrl().createAgentWeb().ready().go(getInitialUrl());
        Intrinsics.checkNotNullExpressionValue(agentWeb, "with(this) //\n          \u2026            .go(getUrl())");
        this.agentWeb = agentWeb;
        bindViews(view);
        // 2 is View.OVER_SCROLL_NEVER.
        getAgentWeb().getWebCreator().getWebView().setOverScrollMode(2);
    }

    // Getter methods

    public final AgentWeb getAgentWeb() {
        // The field is set only in onViewCreated; most handlers reach AgentWeb through here and
        // fail with this exception before then.
        AgentWeb agentWeb = this.agentWeb;
        if (agentWeb != null) {
            return agentWeb;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAgentWeb");
        throw null;
    }


    public final LinearLayout getOpMenu() {
        // opMenu is assigned only in bindViews, so this throws until that has run.
        LinearLayout opMenu = this.opMenu;
        if (opMenu != null) {
            return opMenu;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mOpMenu");
        throw null;
    }
}
