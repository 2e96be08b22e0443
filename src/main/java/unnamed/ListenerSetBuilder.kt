/*
 * Collects listener and executor pairs. Every add method, whatever its name, wraps its two
 * arguments in a ListenerEntry and appends it to the same private list. The list therefore keeps
 * entries in call order, and a listener added twice appears twice. The two @JvmField lists are
 * reached from Java as plain fields, and none of these methods writes to them.
 */
package unnamed

import java.util.concurrent.Executor

// Collects the listeners of an ad load, each with the executor it is called on.
class ListenerSetBuilder {
    @JvmField
    val extraListeners = ArrayList<ListenerEntry<*>>()

    @JvmField
    val lifecycleListeners = ArrayList<ListenerEntry<*>>()

    private val listeners = ArrayList<ListenerEntry<*>>()

    fun addEventListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }

    fun addLoadListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }

    fun addFailureListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }

    fun addCloseListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }

    fun addOpenListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }

    fun addImpressionListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }

    fun addClickListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }

    fun addVideoListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }

    fun addAdEventListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }

    fun addAppEventListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }

    fun addOverlayListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }

    fun addMetadataListener(listener: Any, executor: Executor) {
        listeners.add(ListenerEntry(listener, executor))
    }
}
