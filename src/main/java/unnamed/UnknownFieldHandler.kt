package unnamed

// Handles the unknown fields of a message: UT while building, UB when built.
interface UnknownFieldHandler<UT, UB>
