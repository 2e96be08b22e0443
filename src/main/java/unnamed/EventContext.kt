package unnamed

// A context of elements that TypeCastFunction casts.
interface EventContext {
    interface Element
}
