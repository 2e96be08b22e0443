package unnamed

// Options of one banner load.
interface LoaderOptions
