package unnamed

// The element TypeCastFunction keeps.
interface EventResult : EventContext.Element
