package unnamed

// A provider that always gives the one instance it was made with.
class FixedProvider<T>(val instance: T) : DependencyProvider<T>
