package unnamed

import android.content.Context

// Provides a request that combines a loader with the signals; kind says which request.
class CombinedLoaderFactory(
    val components: DependencyProvider<AdsComponent>,
    val context: DependencyProvider<Context>,
    val name: DependencyProvider<String>,
    val loader: DependencyProvider<*>,
    val signals: DependencyProvider<*>,
    val kind: Int,
) : DependencyProvider<Any>
