package unnamed

// What a Transformer produces its value from.
interface Context2
