package unnamed

import java.util.concurrent.Executor

// Subscribing side of an EventBus.
interface EventRegistry {
    fun <T> subscribe(eventType: Class<T>, executor: Executor, subscriber: Subscriber<in T>)
}
