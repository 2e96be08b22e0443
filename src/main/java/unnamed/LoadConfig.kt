package unnamed

// Settings of one ad load.
interface LoadConfig
