/*
 * Loads banner ads into one FrameLayout container that is created with the loader and reused for
 * every request. loadAd checks the ad unit and any load still pending, fills the shared
 * requestHelper and builds the request config. It then assembles a BannerComponent from the
 * listeners, helper, render, timeout and container modules, and runs its load pipeline. The
 * resulting future is kept in loadTask, which isLoading reads, and a callback is attached that
 * runs on the executor when the future completes. isViewVisible judges visibility from the
 * container's parent view together with the power and keyguard state.
 */
package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.concurrent.Executor;

public final class BannerAdLoader implements AdLoader<BannerAd> {
    public final LoaderCallbacks loaderCallbacks;
    public final BannerListener bannerListener;
    public final Context context;
    public final Executor executor;
    public final RequestHelper requestHelper;
    /**
     * Not set by the constructor, so each load passes whatever was assigned before loadAd runs
     * (null by default) into BannerHelperModule.
     */
    public BannerHelper bannerHelper;
    public final RequestFactory requestFactory;
    public final TimeoutPolicy timeoutPolicy;
    public final ViewGroup adContainer;
    /**
     * Future of the most recent load; stays set after completion, so isLoading must also check
     * isDone.
     */
    public ResultFuture<BannerAd> loadTask;
    public BannerAdLoader(final Context context, final Executor executor, final AdOptions adOptions, final RequestFactory requestFactory, final BannerListener bannerListener, final LoaderCallbacks loaderCallbacks, final RequestHelper requestHelper) {
        this.context = context;
        this.executor = executor;
        this.requestFactory = requestFactory;
        this.bannerListener = bannerListener;
        this.loaderCallbacks = loaderCallbacks;
        this.requestHelper = requestHelper;
        // Fetched once here and reused by every load's TimeoutModule.
        timeoutPolicy = requestFactory.timeoutPolicy();
        // Every load renders into this same container through ContainerModule, so a host only
        // needs to attach it once.
        adContainer = new FrameLayout(context);
        // Stored on the shared helper; loadAd later reads requestHelper.adOptions.blocked from
        // here.
        requestHelper.adOptions = adOptions;
    }

    /**
     * Returns false whenever the container has no View parent, for example before it is attached;
     * otherwise visibility is judged on the parent, not the container.
     */
    public boolean isViewVisible() {
        ViewParent parent = adContainer.getParent();
        if (!(parent instanceof View))
            return false;

        View view = (View)parent;
        ViewUtils viewUtils = AdServices.INSTANCE.viewUtils;
        Context context = view.getContext();
        PowerManager powerManager = null;
        Context applicationContext = context.getApplicationContext();
        if (applicationContext != null) {
            // Stays null when there is no application context, and the keyguard manager stays null
            // unless the service is a KeyguardManager; both may reach isVisible as null.
            powerManager = (PowerManager)applicationContext.getSystemService("power");
        }
        Object systemService = context.getSystemService("keyguard");
        KeyguardManager keyguardManager = null;
        if (systemService != null && (systemService instanceof KeyguardManager)) {
            keyguardManager = ((KeyguardManager)systemService);
        }

        return ViewUtils.isVisible(view, powerManager, keyguardManager);
    }

    @Override
    public boolean loadAd(final AdRequest adRequest, final String adUnitId, final LoaderOptions rewardedVideoAdLoaderOptions, final LoadCallback<? super BannerAd> callback) {
        // The failure is posted to the executor, so it is reported asynchronously even though
        // false is returned right away.
        if (adUnitId == null) {
            AdLog.error("Ad unit ID should not be null for banner ad.");
            executor.execute(new LoadFailureTask(this));
            return false;
        }

        // A call made while a load is pending is rejected without notifying callback.
        if (isLoading())
            return false;

        if (ConfigRegistry.INSTANCE.flags.get(ConfigFlags.APPLY_REQUEST_OVERRIDE).booleanValue() && adRequest.overrideRequested)
            requestFactory.requestSettings().setEnabled(true);

        // Both fields must be set before build(), which reads them to produce the config.
        requestHelper.adUnitId = adUnitId;
        requestHelper.adRequest = adRequest;
        AdRequestConfig request = requestHelper.build();
        // A blocked request reports error code 7 on the calling thread rather than through the
        // executor, and leaves loadTask untouched.
        if ((Boolean) FeatureSwitches.BANNER_BLOCKING.value() && requestHelper.adOptions.blocked) {
            if (bannerListener != null) {
                bannerListener.onAdFailedToLoad(AdErrors.create(7, null, null));
            }
            return false;
        }
        BannerComponentBuilder builder;
        BannerComponent pair;
        // This branch registers bannerListener only for events and failures and never registers
        // loaderCallbacks; the other branch also wires load, close, impression, click, open and
        // video listeners. Both branches set the same modules.
        if (ConfigRegistry.INSTANCE.flags.get(ConfigFlags.REDUCED_LISTENERS).booleanValue()) {
            builder = requestFactory.newBuilder();
            RequestContext requestWrapper = new RequestContext();
            final Context context = this.context;
            requestWrapper.context = context;
            requestWrapper.config = request;
            builder.requestContext = new RequestContext(requestWrapper);
            ListenerSetBuilder wrapper = new ListenerSetBuilder();
            wrapper.addEventListener(bannerListener, executor);
            wrapper.addFailureListener(bannerListener, executor);
            builder.listenerSet = new ListenerSet(wrapper);
            builder.helperModule = new BannerHelperModule(bannerHelper);
            builder.renderModule = new RenderModule(RenderSettings.DEFAULT, null);
            builder.timeoutModule = new TimeoutModule(timeoutPolicy);
            builder.containerModule = new ContainerModule(adContainer);
            pair = builder.build();
        } else {
            builder = requestFactory.newBuilder();
            RequestContext requestWrapper = new RequestContext();
            final Context context = this.context;
            requestWrapper.context = context;
            requestWrapper.config = request;
            builder.requestContext = new RequestContext(requestWrapper);
            ListenerSetBuilder listenerBuilder = new ListenerSetBuilder();
            listenerBuilder.addEventListener(bannerListener, executor);
            listenerBuilder.addLoadListener(bannerListener, executor);
            listenerBuilder.addLoadListener(loaderCallbacks, executor);
            final ListenerSetBuilder wrapper2 = listenerBuilder;
            wrapper2.addCloseListener(bannerListener, executor);
            wrapper2.extraListeners.add(new ListenerEntry<>(bannerListener, executor));
            wrapper2.addImpressionListener(bannerListener, executor);
            wrapper2.addClickListener(bannerListener, executor);
            wrapper2.addOpenListener(bannerListener, executor);
            wrapper2.addFailureListener(bannerListener, executor);
            wrapper2.addVideoListener(bannerListener, executor);
            builder.listenerSet = new ListenerSet(wrapper2);
            builder.helperModule = new BannerHelperModule(bannerHelper);
            builder.renderModule = new RenderModule(RenderSettings.DEFAULT, null);
            builder.timeoutModule = new TimeoutModule(timeoutPolicy);
            builder.containerModule = new ContainerModule(adContainer);
            pair = builder.build();
        }

        LoadPipeline<BannerAd> pipeline = pair.loadPipeline();
        // loadTask is stored before the callback is attached, so isLoading is already true when
        // loadAd returns true.
        final ResultFuture<BannerAd> loadTask = pipeline.execute(pipeline.prepare());
        this.loadTask = loadTask;
        final LoadResultCallback resultCallback = new LoadResultCallback(this, callback, pair);
        Executor executor = this.executor;
        // Added to the future's execution list, so it runs on this.executor once the future
        // completes; the cast assumes the pipeline returns a TrackedResultFuture.
        final FutureCallbackTask callbackTask = new FutureCallbackTask(loadTask, resultCallback);
        ((TrackedResultFuture) loadTask).executionList.add(callbackTask, executor);

        return true;
    }

    @Override
    public boolean isLoading() {
        // False before the first load and after the latest future completes, whether it succeeded
        // or failed.
        return loadTask != null && !loadTask.isDone();
    }
}
