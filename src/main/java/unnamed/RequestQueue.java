package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A request dispatch queue with a thread pool of dispatchers.
 *
 * <p>The fields are untyped because the same class also serves as a dependency graph
 * (see the first constructor), which stores its providers in them.
 */
@SuppressWarnings("unused")
public final class RequestQueue {

    /**
     * Number of network request dispatcher threads to start.
     */
    private static final int DEFAULT_NETWORK_THREAD_POOL_SIZE = 4;

    /**
     * Used for generating monotonically-increasing sequence numbers for requests.
     */
    public final Object sequenceNumber;

    /**
     * The set of all requests added to this RequestQueue.
     */
    public final Object currentRequests;

    /**
     * The cache triage queue.
     */
    public final Object cacheQueue;

    /**
     * The queue of requests going out to the network.
     */
    public final Object networkQueue;

    public final Object listeners;
    public final Object eventListeners;

    /**
     * Cache interface for retrieving and storing responses.
     */
    public final Object cache;
    /**
     * Network interface for performing requests.
     */
    public final Object network;

    /**
     * The network dispatchers.
     */
    public final Object dispatchers;

    /**
     * Response delivery mechanism.
     */
    public final Object responseDelivery;

    /**
     * The cache dispatcher.
     */
    public Object cacheDispatcher;

    /**
     * Builds the dependency graph for the given context and string.
     */
    public RequestQueue(RootAdsComponent root, Context context, String s) {
        // In this constructor the fields hold providers, not the objects their names describe, so
        // such an instance must not be used with start, add or finish, whose casts expect the
        // types set by the other constructor.
        currentRequests = this;
        this.sequenceNumber = root;
        // context and s must be non-null; each is wrapped as a fixed provider for the factories
        // below.
        Objects.requireNonNull(context, "instance cannot be null");
        this.cacheQueue = new FixedProvider<>(context);
        Objects.requireNonNull(s, "instance cannot be null");
        networkQueue = new FixedProvider<>(s);
        DependencyProvider<SignalSource> signalSources = root.signalSourceProvider;
        DependencyProvider<SignalSink> signalSinks = root.signalSinkProvider;
        cache = new PrimaryLoaderFactory((DependencyProvider) this.cacheQueue, signalSources, signalSinks);
        SignalFactory signalFactory = new SignalFactory(signalSources, 0);
        Object uninitialized = CachingProvider.UNINITIALIZED;
        // Each factory is wrapped in CachingProvider unless it already is one, so no provider is
        // wrapped twice.
        network = (Object) signalFactory instanceof CachingProvider ? signalFactory : new CachingProvider<>(signalFactory);
        DependencyProvider<Executor> executors = root.executorProvider;
        DependencyProvider<AdsComponent> components = root.componentProvider;
        TaskFactory defaultTasks = DefaultTaskFactories.DEFAULT;
        // Order matters: cache and network are assigned before this factory reads them,
        // dispatchers before the factory that follows, listeners before eventListeners, and
        // eventListeners before responseDelivery.
        LoaderFactory primaryLoader = new LoaderFactory((DependencyProvider) this.cacheQueue, executors, components, (DependencyProvider) cache, (DependencyProvider) network, defaultTasks, 6);
        dispatchers = (Object) primaryLoader instanceof CachingProvider ? primaryLoader : new CachingProvider<>(primaryLoader);
        DependencyProvider<AdsComponent> components1 = root.componentProvider;
        DependencyProvider<RuntimeInfo> runtimeInfo = root.runtimeInfoProvider;
        DependencyProvider primaryRequest = new LoaderFactory(components1, (DependencyProvider) this.cacheQueue, (DependencyProvider) networkQueue, (DependencyProvider) dispatchers, (DependencyProvider) network, runtimeInfo, 7);
        cacheDispatcher = !(primaryRequest instanceof CachingProvider) ? new CachingProvider<>(primaryRequest) : primaryRequest;
        DependencyProvider<SignalSource> signalSources1 = root.signalSourceProvider;
        DependencyProvider<SignalSink> signalSinks1 = root.signalSinkProvider;
        listeners = new SecondaryLoaderFactory((DependencyProvider) this.cacheQueue, signalSources1, signalSinks1);
        DependencyProvider<Executor> executors1 = root.executorProvider;
        DependencyProvider<AdsComponent> components2 = root.componentProvider;
        LoaderFactory secondaryLoader = new LoaderFactory((DependencyProvider) this.cacheQueue, executors1, components2, (DependencyProvider) listeners, (DependencyProvider) network, defaultTasks, 8);
        this.eventListeners = (Object) secondaryLoader instanceof CachingProvider ? secondaryLoader : new CachingProvider<>(secondaryLoader);
        DependencyProvider<AdsComponent> components3 = root.componentProvider;
        DependencyProvider secondaryRequest = new CombinedLoaderFactory(components3, (DependencyProvider) this.cacheQueue, (DependencyProvider) networkQueue, (DependencyProvider) this.eventListeners, (DependencyProvider) network, 13);
        responseDelivery = !(secondaryRequest instanceof CachingProvider) ? new CachingProvider<>(secondaryRequest) : secondaryRequest;
    }

    /**
     * Creates the worker pool. Processing will not begin until {@link #start()} is called.
     *
     * @param cache A Cache to use for persisting responses to disk
     * @param network A Network interface for performing HTTP requests
     * @param threadPoolSize Not used; the pool always has four network dispatchers
     */
    public RequestQueue(ResponseCache cache, NetworkClient network, int threadPoolSize) {
        // Responses are delivered through a handler on the main looper.
        MainThreadDelivery delivery = new MainThreadDelivery(new Handler(Looper.getMainLooper()));
        sequenceNumber = new AtomicInteger();
        currentRequests = new HashSet<>();
        cacheQueue = new PriorityBlockingQueue<>();
        networkQueue = new PriorityBlockingQueue<>();
        this.listeners = new ArrayList<>();
        eventListeners = new ArrayList<>();
        this.cache = cache;
        this.network = network;
        // Always four slots, whatever threadPoolSize is; they stay null until start().
        dispatchers = new NetworkWorker[DEFAULT_NETWORK_THREAD_POOL_SIZE];
        responseDelivery = delivery;
    }

    /**
     * Starts the dispatchers in this queue.
     */
    public void start() {
        // Threads from an earlier start are asked to quit and interrupted first, so calling start
        // again replaces the workers instead of adding more.
        CacheWorker currentCacheDispatcher = (CacheWorker) this.cacheDispatcher;
        if (currentCacheDispatcher != null) {
            currentCacheDispatcher.quitRequested = true;
            currentCacheDispatcher.interrupt();
        }

        NetworkWorker[] currentDispatchers = (NetworkWorker[]) this.dispatchers;
        for (int i = 0; i < DEFAULT_NETWORK_THREAD_POOL_SIZE; i++) {
            NetworkWorker dispatcher = currentDispatchers[i];
            if (dispatcher != null) {
                dispatcher.quitRequested = true;
                dispatcher.interrupt();
            }
        }

        // Create the cache dispatcher and start it.
        Thread thread = new CacheWorker((PriorityBlockingQueue) cacheQueue, (PriorityBlockingQueue) networkQueue, (ResponseCache) cache, (MainThreadDelivery) responseDelivery);
        this.cacheDispatcher = thread;
        thread.start();

        // Create network dispatchers (and corresponding threads) up to the pool size.
        for (int i = 0; i < DEFAULT_NETWORK_THREAD_POOL_SIZE; i++) {
            NetworkWorker networkDispatcher = new NetworkWorker((PriorityBlockingQueue) networkQueue, (NetworkClient) network, (ResponseCache) cache, (MainThreadDelivery) responseDelivery);
            ((NetworkWorker[]) this.dispatchers)[i] = networkDispatcher;
            networkDispatcher.start();
        }
    }

    /**
     * Adds a Request to the dispatch queue.
     *
     * @param request The request to service
     *
     * @return The passed-in request
     */
    public <T> QueuedRequest<T> add(QueuedRequest<T> request) {
        // Tag the request as belonging to this queue and add it to the set of current requests.
        request.queue = this;
        // The set is guarded by its own monitor because the dispatchers run on other threads.
        synchronized ((Set) currentRequests) {
            ((Set) currentRequests).add(request);
        }

        // Process requests in the order they are added.
        request.sequence = ((AtomicInteger) sequenceNumber).incrementAndGet();
        // The sequence counter starts at 0, so the first request gets 1.
        request.addMarker("add-to-queue");

        // Listeners are notified with event 0 before the request enters the cache queue, so they
        // hear of it before any dispatcher can take it.
        finish(request, 0);
        ((PriorityBlockingQueue) cacheQueue).add(request);
        return request;
    }

    /** Notifies the event listeners about the request. */
    public void finish(QueuedRequest<?> request, int event) {
        // Neither the request nor the event is passed on; each listener is called with no
        // arguments while the list lock is held.
        synchronized ((List) eventListeners) {
            for (RequestEventListener listener : (List<RequestEventListener>) eventListeners) {
                listener.onRequestEvent();
            }
        }
    }
}
