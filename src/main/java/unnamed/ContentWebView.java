/*
 * Declares the contract of an embeddable web content view as an interface with no code of its own.
 * It combines fourteen listener, host and container interfaces and adds operations for loading
 * pages and data, navigation, scripts and JavaScript bridges, lifecycle, layout and ad objects.
 * Paired getters and setters describe state an implementation keeps: ad presenter, client
 * settings, page client, renderer policy, renderer, event listener and fullscreen.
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

public interface ContentWebView extends WebViewBase, AdSlot, ViewAttachment, Renderable, ClientListener, PageListener, ScriptHost, AdContainer, DownloadSource, Callbacks, NavigationListener, StateListener, BridgeHost, TouchListener {
    @Override
    AdConfig getAdConfig();

    /**
     * Its result type matches the parameter of setAdPresenter below, so the two read and write one
     * property despite the differing names.
     */
    AdPresenter getAdState();

    void setAdPresenter(AdPresenter adState);

    @Override
    AdRequest getAdRequest();

    @Override
    View getAsView();

    ClientSettings getClientSettings();

    void setClientSettings(ClientSettings value);

    @Override
    Context getContext();

    void setAdsEnabled(boolean value);

    void setWebViewClient(WebViewClient client);

    WebViewClient getActiveWebViewClient();

    void setWebChromeClient(WebChromeClient chromeClient);

    ContentSettings getContentSettings();

    void setPageClient(PageClient client);

    PageClient getPageClient();

    void loadUrl(String url);

    void postData(String data, String mimeType, String encoding);

    void loadData(String data, String mimeType, String encoding);

    void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl);

    boolean canGoBack();

    void goBack();

    String getPageTitle();

    @Override
    Activity getHostActivity();

    @Override
    AdViewReference getAdView();

    @Override
    AdListener getAdListener();

    @Override
    void setAdListener(AdListener listener);

    @Override
    StateStore getWebViewBridge();

    void bindState(WebViewState newState, StateStore bridge);

    @Override
    WebViewState getWebViewState();

    @Override
    WebViewController getWebViewController();

    @Override
    EventListener getEventListener();

    void setEventListener(EventListener listener);

    Renderer getRendererPolicy();

    void setRendererPolicy(Renderer value);

    Renderer getRenderer();

    void setRenderer(Renderer renderer);

    WebView getNativeWebView();

    void onResume();

    Context getAppContext();

    /**
     * Returns a boolean outcome for the requested state and flag; the meaning of the flag is left
     * to implementations.
     */
    boolean requestVisibilityState(boolean state, int flag);

    void setOnClickListener(View.OnClickListener listener);

    void setOnTouchListener(View.OnTouchListener listener);

    /**
     * These layout members repeat android.view.View signatures, so an implementation can satisfy
     * them with an existing View subclass.
     */
    int getWidth();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();

    int getMeasuredWidth();

    int getMeasuredHeight();

    ViewParent getParent();

    /**
     * Same signature as View.getLocationOnScreen, which writes x and y into a caller-supplied
     * array of at least two ints.
     */
    void getLocationOnScreen(int[] location);

    void clearPageCache();

    void clearFormState();

    void clearNavigationHistory();

    boolean isWebViewDead();

    /**
     * Hands back a ResultFuture instead of a plain String, so the cookie value is read from the
     * future rather than returned directly.
     */
    ResultFuture<String> getCookieStore();

    void setZoomEnabled(boolean zoomEnabled);

    void setCacheEnabled(boolean cacheEnabled);

    void setScrollState(int value);

    void destroy();

    void pauseScripts();

    void resumeScripts();

    void onPause();

    boolean isPausedState();

    void reloadPage();

    void attachContext(Context context);

    void onDestroyView();

    void setVisibilityState(boolean visible);

    void cancelLoading();

    boolean getFullscreen();

    void setFullscreen(boolean value);

    /**
     * Takes the packed MeasureSpec ints used by View.measure.
     */
    void measure(int widthMeasureSpec, int heightMeasureSpec);

    void setScrollPosition(int position);

    void setScrollChangeListener(ScrollChangeListener listener);

    @Override
    void injectScript(String name, ScriptCallback callback);

    void evaluateScript(String name, EvaluationCallback callback);

    void setJavaScriptEnabled(boolean enabledStatus);

    /**
     * The lower-bounded wildcard lets a bridge typed for ContentWebView or any of its supertypes
     * be registered.
     */
    void addJavascriptBridge(String name, JavascriptBridge<? super ContentWebView> bridge);

    /**
     * Takes the same name and bridge pair that was passed to addJavascriptBridge.
     */
    void removeJavascriptBridge(String name, JavascriptBridge<? super ContentWebView> bridge);

    boolean isVisible();

    boolean isInitialized();

    boolean isLoaded();

    @Override
    void setBackgroundColor(int color);
}
