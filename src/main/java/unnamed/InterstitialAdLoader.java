/*
 * Starts loading one interstitial ad at a time through a component built for each request. loadAd
 * rejects a null ad unit ID, reporting it on the executor, and refuses while an earlier load is
 * still pending. Otherwise it fills the shared request builder, builds a component whose listener
 * set depends on a feature flag, runs that component's request pipeline and stores the pending
 * result. The caller's callback is attached to that result through the executor, and isLoading
 * reads the stored result to gate the next call.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class InterstitialAdLoader implements AdLoader<InterstitialAd> {
    public final AdEventListener eventListener;

    public final Context context;

    public final Executor executor;

    public final ExternalAdListener externalListener;

    public final AdRequestConfigBuilder requestBuilder;

    public final AdsComponent component;

    /**
     * Result of the latest started load. It is null before the first start and kept after
     * completion, so isLoading turns false once the result reports done.
     */
    public PendingResult<InterstitialAd> pendingLoad;
    /**
     * Handed to each new component's SettingsModule with whatever value it holds when loadAd runs.
     */
    public AdSettings settings;

    public InterstitialAdLoader(Context context, Executor executor, AdsComponent component, AdEventListener eventListener, ExternalAdListener externalListener, AdRequestConfigBuilder requestBuilder) {
        this.context = context;
        this.executor = executor;
        this.component = component;
        this.eventListener = eventListener;
        this.requestBuilder = requestBuilder;
        this.externalListener = externalListener;
    }

    @Override
    public final boolean isLoading() {
        PendingResult<InterstitialAd> pending = this.pendingLoad;
        return pending != null && !pending.isDone();
    }

    /**
     * Returns true only when a load was started. A false result means nothing was requested,
     * though a null ad unit ID still posts an error task.
     */
    @Override
    public final boolean loadAd(AdRequestInfo request, String adUnitId, LoadParams params, AdLoadCallback<? super InterstitialAd> callback) {
        // The error is reported through an AdUnitErrorTask run on the executor rather than inline,
        // before returning false.
        if (adUnitId == null) {
            AdLogger.logError("Ad unit ID should not be null for interstitial ad.");
            this.executor.execute(new AdUnitErrorTask(this));
            return false;
        } else if (isLoading()) {
            return false;
        } else {
            // The request's flagged state is copied to the shared request state only when the
            // propagation flag is on. Nothing here clears that state for an unflagged request.
            Flag<Boolean> propagateFlag = Flags.PROPAGATE_REQUEST_FLAG;
            FlagRegistry registry = FlagRegistry.INSTANCE;
            if (registry.reader.get(propagateFlag).booleanValue() && request.flagged) {
                this.component.adRequestState().setFlagged(true);
            }
            // params must be an InterstitialLoadParams; any other LoadParams type fails here with
            // a ClassCastException.
            AdSizeInfo adSize = ((InterstitialLoadParams) params).adSize;
            // The builder is one shared instance whose fields are overwritten on every call, so
            // build must run before a later loadAd changes them.
            AdRequestConfigBuilder builder = this.requestBuilder;
            builder.adUnitId = adUnitId;
            builder.adSize = adSize;
            builder.request = request;
            AdRequestConfig requestConfig = builder.build();
            Flag<Boolean> reducedListenersFlag = Flags.USE_REDUCED_LISTENERS;
            InterstitialComponent adComponent;
            // With reduced listeners on, eventListener is registered only for load and failure
            // events, and externalListener is not registered at all.
            if (registry.reader.get(reducedListenersFlag).booleanValue()) {
                InterstitialComponentBuilder componentBuilder = this.component.interstitialBuilder();
                RequestModule moduleSource = new RequestModule();
                moduleSource.context = this.context;
                moduleSource.requestConfig = requestConfig;
                componentBuilder.requestModule = new RequestModule(moduleSource);
                ListenerSetBuilder listeners = new ListenerSetBuilder();
                listeners.addLoadListener(this.eventListener, this.executor);
                listeners.addFailureListener(this.eventListener, this.executor);
                componentBuilder.listenerModule = new ListenerModule(listeners);
                componentBuilder.settingsModule = new SettingsModule(this.settings);
                adComponent = componentBuilder.build();
            } else {
                ListenerSetBuilder listeners = new ListenerSetBuilder();
                ExternalAdListener external = this.externalListener;
                if (external != null) {
                    listeners.lifecycleListeners.add(new ListenerEntry<>(external, this.executor));
                    listeners.addAdEventListener(this.externalListener, this.executor);
                    listeners.addAppEventListener(this.externalListener, this.executor);
                }
                InterstitialComponentBuilder componentBuilder = this.component.interstitialBuilder();
                RequestModule moduleSource = new RequestModule();
                moduleSource.context = this.context;
                moduleSource.requestConfig = requestConfig;
                componentBuilder.requestModule = new RequestModule(moduleSource);
                listeners.addLoadListener(this.eventListener, this.executor);
                listeners.addClickListener(this.eventListener, this.executor);
                listeners.addAdEventListener(this.eventListener, this.executor);
                listeners.addAppEventListener(this.eventListener, this.executor);
                listeners.addImpressionListener(this.eventListener, this.executor);
                listeners.addVideoListener(this.eventListener, this.executor);
                listeners.addFailureListener(this.eventListener, this.executor);
                listeners.addOverlayListener(this.eventListener, this.executor);
                listeners.addMetadataListener(this.eventListener, this.executor);
                componentBuilder.listenerModule = new ListenerModule(listeners);
                componentBuilder.settingsModule = new SettingsModule(this.settings);
                adComponent = componentBuilder.build();
            }
            AdRequestPipeline<InterstitialAd> pipeline = adComponent.requestPipeline();
            // The pending result is stored before the callback is attached, so isLoading already
            // reports this load by the time any callback could run.
            PendingResult<InterstitialAd> result = pipeline.execute(pipeline.createRequest());
            this.pendingLoad = result;
            // The wrapper holds the caller's callback and the component. The runner pairs it with
            // the result and is registered as a listener on that result through executor.
            InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this, callback, adComponent);
            FutureCallbackRunner runner = new FutureCallbackRunner(result, loadCallback);
            ((AbstractPendingResult) result).listeners.add(runner, this.executor);
            return true;
        }
    }
}
