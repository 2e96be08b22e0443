package unnamed

// Listener of the offline confirmation dialog's cancel.
interface CancelListener
