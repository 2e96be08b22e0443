package unnamed

// An extension field of a containing message type.
interface Extension<ContainingType, Type>
