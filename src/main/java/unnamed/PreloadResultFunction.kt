package unnamed

// Turns a cached response into the result of a preloader's load.
class PreloadResultFunction(val preloader: AdPreloader)
