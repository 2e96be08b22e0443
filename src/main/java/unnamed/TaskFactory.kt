package unnamed

// Makes the tasks an ad loader runs.
interface TaskFactory
