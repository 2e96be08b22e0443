package unnamed

import dagger.internal.Factory

// Dagger's Factory of a value of any type.
interface ValueProvider : Factory<Any>
