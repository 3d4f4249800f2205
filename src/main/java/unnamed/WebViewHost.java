/*
 * Contract for a host built around a WebView. It combines fourteen provider interfaces with its
 * own members for loading content, running scripts, registering handlers and bridges, lifecycle
 * calls, layout queries, settings and clients. Members marked @Override restate a parent
 * interface's method here, sometimes with a narrower return type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface WebViewHost
        extends HostViewProvider,
        HostActivityProvider,
        HostClientProvider,
        HostLifecycleOwner,
        HostStateProvider,
        TrackingInfoProvider,
        CompositorProvider,
        UiStateProvider,
        ViewStateProvider,
        EntryRegistry,
        BackgroundColorTarget,
        SessionProvider,
        HostContextProvider,
        UiStateUpdater {
    /**
     * Registers an EntryHandler under a string key, as the parent interface declares.
     */
    @Override
    public abstract void addEntry(String key, EntryHandler handler);

    /**
     * Takes the same name-and-handler pair that removeHandler accepts.
     */
    public abstract void addHandler(String name, MessageHandler handler);

    public abstract void addJsBridge(JsBridge js);

    public abstract void applySettings(HostSettings settings);

    /**
     * Returns a JsBridge, the same type that addJsBridge accepts.
     */
    public abstract JsBridge getDownloader();

    @Override
    public abstract View asView();

    public abstract void attachContext(Context context);

    public abstract boolean canGoBack();

    /**
     * Returns nothing, so any outcome must come back through the JsCallback.
     */
    public abstract void callJs(String script, JsCallback callback);

    public abstract void clearCache();

    public abstract void resetHistory();

    public abstract void destroy();

    public abstract boolean hasError();

    public abstract void hide();

    public abstract void injectJs(String str, String str2);

    public abstract boolean isDestroyed();

    public abstract boolean isInitialized();

    public abstract boolean isPaused();

    public abstract boolean isReady();

    /**
     * Takes a ResponseConfig and a TrackingInfo, the types that getState and getTrackingState
     * return.
     */
    public abstract void bindState(ResponseConfig config, TrackingInfo trackingInfo);

    public abstract boolean handleKey(boolean z, int i);

    public abstract void goBack();

    public abstract void haltLoading();

    public abstract void loadData(String str, String str2, String str3);

    public abstract void resumeLoading();

    public abstract void loadDataWithBaseURL(String str, String str2, String str3, String str4, String str5);

    public abstract void loadUrl(String str);

    /**
     * Takes two int arguments; getMeasuredWidth and getMeasuredHeight read back separate width and
     * height values.
     */
    public abstract void measure(int i, int i2);

    public abstract void onPause();

    public abstract void onResume();

    public abstract void stopScroll();

    public abstract ViewParent getParent();

    public abstract String getUserAgent();

    public abstract TouchCallback getTouchCallback();

    public abstract void onStart();

    /**
     * Returns an UpdateEnablementTask, the same type that AsyncCallableTask passes to setFuture.
     */
    public abstract UpdateEnablementTask getFuture();

    public abstract int getMeasuredWidth();

    @Override
    public abstract HostClient getClient();

    public abstract int getHeight();

    /**
     * A current HostSettings and a pending one are read separately; setHostSettings and
     * applySettings both take HostSettings.
     */
    public abstract HostSettings getHostSettings();

    public abstract HostSettings getPendingSettings();

    public abstract void setLoading(boolean z);

    public abstract int getWidth();

    public abstract void setNavigator(HostNavigator navigator);

    public abstract void setProgress(int progress);

    @Override
    public abstract void updateUi(UiState uiState);

    public abstract void setTransparent(boolean transparent);

    public abstract void setVisible(boolean is);

    /**
     * Takes the platform WebChromeClient, while setWebClient takes a HostClient.
     */
    public abstract void setWebChromeClient(WebChromeClient wbc);

    public abstract void setCallback(TouchCallback callback);

    public abstract void setScrollEnabled(boolean scroll);

    public abstract void setScrollOffset(int scrollY);

    public abstract void setVisibleState(boolean visibleState);

    public abstract void setRequestListener(RequestListener listener);

    public abstract void setHostSettings(HostSettings settings);

    public abstract void setWebViewClient(WebViewClient wbc);

    public abstract boolean hasCookie();

    @Override
    public abstract Activity getActivity();

    public abstract Context getAppContext();

    /**
     * The override fixes the return type as CrossProcessLock.
     */
    @Override
    public abstract CrossProcessLock getViewState();

    /**
     * Returns the platform WebView, while asView returns a plain View.
     */
    public abstract WebView getInnerWebView();

    public abstract HostLayout getLayout();

    @Override
    public abstract ResponseConfig getState();

    @Override
    public abstract Compositor getCompositor();

    @Override
    public abstract UiState getUiState();

    public abstract ViewGroup.LayoutParams getLayoutParams();

    /**
     * Restated from SessionProvider with SessionInfo as the return type.
     */
    @Override
    public abstract SessionInfo getSession();

    @Override
    public abstract TrackingInfo getTrackingState();

    /**
     * Returns a platform WebViewClient, the same type setWebViewClient accepts; getClient returns
     * a HostClient instead.
     */
    public abstract WebViewClient getActiveWebViewClient();

    @Override
    public abstract Context getContext();

    public abstract HostRenderer getRenderer();

    public abstract HostNavigator getNavigator();

    public abstract void refresh();

    @Override
    public abstract void setBackgroundColor(int paramInt);

    public abstract boolean isAttachedToWindow();

    public abstract void removeHandler(String name, MessageHandler handler);

    public abstract void setFocusEnabled(boolean focusable);

    public abstract void setOnClickListener(View.OnClickListener listener);

    public abstract void setOnTouchListener(View.OnTouchListener listener);

    public abstract void setWebClient(HostClient client);

    /**
     * Fills the caller's int array instead of returning a new one.
     */
    public abstract void getLocationOnScreen(int[] location);

    public abstract int getMeasuredHeight();

    @Override
    public abstract HostLifecycle getLifecycle();

    public abstract void onRefresh();
}
