package unnamed

import dagger.internal.Factory

// Dagger's Factory of one dependency of the ads object graph.
interface DependencyFactory<T> : Factory<T>
