package unnamed

// Callback of one banner load.
interface LoadCallback<T>
