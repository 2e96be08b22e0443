package unnamed

import dagger.internal.Preconditions

// Hands on to Dagger's Preconditions.
object BuilderChecks {
    @JvmStatic
    fun <T> checkBuilderRequirement(requirement: T, type: Class<T>) = Preconditions.checkBuilderRequirement(requirement, type)
}
