package unnamed

// Provides one dependency of the ads object graph.
interface DependencyProvider<T>
