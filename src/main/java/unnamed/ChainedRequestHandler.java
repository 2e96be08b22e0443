/*
 * Continues a load once an earlier step has produced a RequestResult. With a result, it derives a
 * key that carries the result's info and takes the first route that applies: load the preloaded
 * data directly, reuse a cached future for that key, or queue the key and run the normal loader
 * with the result's extras. A null input goes straight to the normal loader with the original
 * context. The preloader's pendingLoad is cleared on the first two routes and set on the last, and
 * each access to the shared queue holds the queue's lock.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ChainedRequestHandler implements RequestHandler {

    public final AdPreloader preloader;
    public final RequestContext context;
    public final RequestKey key;
    public final LoadConfig config;
    public final PendingLoad pendingLoad;

    @Override
    public final ResponseFuture handleRequest(Object input) {
        AdPreloader preloader = this.preloader;
        RequestContext context = this.context;
        RequestKey key = this.key;
        LoadConfig config = this.config;
        PendingLoad pendingLoad = this.pendingLoad;
        RequestResult result = (RequestResult) input;
        if (result != null) {
            RequestInfo info = result.info;
            // Every field is copied from the captured key except the last, which becomes the
            // result's info, so queue entries and cache lookups use the result-specific key.
            RequestKey nextKey = new RequestKey<>(key.source, key.type, key.slot, key.version, key.settings, key.extras, info);
            if (result.preloaded != null) {
                preloader.pendingLoad = null;
                RequestQueue queue = (RequestQueue) preloader.queue;
                synchronized (queue) {
                    ((ArrayDeque) queue.pending).add(nextKey);
                }
                return preloader.loadFrom(result.preloaded, context);
            }
            RequestQueue queue = (RequestQueue) preloader.queue;
            ResponseFuture cached;
            synchronized (queue) {
                queue.state = 2;
                // When the queue reports itself unavailable the cache is not polled, so cached
                // stays null and control falls through to the queue-and-load route.
                if (queue.isUnavailable()) {
                    cached = null;
                } else {
                    cached = ((RequestCache) queue.cache).poll(nextKey);
                }
            }
            if (cached != null) {
                preloader.pendingLoad = null;
                return com.google.android.gms.internal.ads.t0.v(cached, new PreloadResultFunction(preloader), (Executor) preloader.executor);
            }
            // Nothing cached: queue the key and load with the result's extras
            queue = (RequestQueue) preloader.queue;
            synchronized (queue) {
                ((ArrayDeque) queue.pending).add(nextKey);
            }
            context = new RequestContext((RequestTarget) context.target, result.extras);
        }
        // Runs either for a null input with the original context or after a cache miss with the
        // rebuilt context; pendingLoad is recorded only after load has returned.
        ResponseFuture future = ((DefaultLoader) (Loader) preloader.loader).load(context, config, pendingLoad);
        preloader.pendingLoad = pendingLoad;
        return future;
    }

    public ChainedRequestHandler(AdPreloader preloader, RequestContext context, RequestKey key, LoadConfig config, PendingLoad pendingLoad) {
        this.preloader = preloader;
        this.context = context;
        this.key = key;
        this.config = config;
        this.pendingLoad = pendingLoad;
    }
}
