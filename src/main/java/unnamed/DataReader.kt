package unnamed

// Something data is read from.
interface DataReader
