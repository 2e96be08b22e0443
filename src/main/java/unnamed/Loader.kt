package unnamed

// Loads ads for a preloader.
interface Loader
