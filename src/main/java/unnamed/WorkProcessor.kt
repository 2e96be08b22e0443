package unnamed

// Starts work by name.
interface WorkProcessor {
    fun startWork(workName: String, extras: WorkRuntimeExtras?): Boolean
}
