package unnamed

// The task factory ad loaders use unless given another.
object DefaultTaskFactories {
    @JvmField
    val DEFAULT: TaskFactory = object : TaskFactory {}
}
