package unnamed

// A load a preloader has started and not finished.
interface PendingLoad
