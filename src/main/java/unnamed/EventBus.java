/*
 * Keeps a registry of event subscribers grouped by event class, each stored with the executor it
 * should run on.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public class EventBus implements EventPublisher, EventRegistry {
    /**
     * Outer map is a plain HashMap; the inner concurrent maps use the subscriber as key and its
     * executor as value.
     */
    public final Map<Class<?>, ConcurrentHashMap<Subscriber<Object>, Executor>> listenersByType = new HashMap<>();
    public Queue<Event<?>> eventQueue = new ArrayDeque<>();
    public final Executor executor;

    public EventBus(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized <T> void subscribe(Class<T> eventType, Executor executor, Subscriber<? super T> subscriber) {
        if (!listenersByType.containsKey(eventType)) {
            this.listenersByType.put(eventType, new ConcurrentHashMap<>());
        }
        // Subscribing the same subscriber twice for a type keeps one entry and replaces its
        // executor.
        this.listenersByType.get(eventType).put(subscriber, executor);
    }
}
