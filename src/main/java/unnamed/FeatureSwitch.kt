package unnamed

// A feature switch and its value.
interface FeatureSwitch<T> {
    fun value(): T
}
