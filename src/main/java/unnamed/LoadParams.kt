package unnamed

// Parameters of one ad load.
interface LoadParams
