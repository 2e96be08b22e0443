package unnamed

// The task TaskProvider submits.
object ResultTask
