package unnamed

// Provides one of the graph's loaders from six dependencies; kind says which loader.
class LoaderFactory(
    val dependency1: DependencyProvider<*>,
    val dependency2: DependencyProvider<*>,
    val dependency3: DependencyProvider<*>,
    val dependency4: DependencyProvider<*>,
    val dependency5: DependencyProvider<*>,
    val dependency6: Any,
    val kind: Int,
) : DependencyProvider<Any>
