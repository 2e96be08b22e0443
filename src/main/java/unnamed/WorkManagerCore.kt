package unnamed

// Work manager, only its processor as StartWorkTask uses it.
class WorkManagerCore(@JvmField val processor: WorkProcessor)
