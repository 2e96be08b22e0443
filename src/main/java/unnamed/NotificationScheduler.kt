package unnamed

// Schedules the offline notifications; told when one could not be scheduled.
interface NotificationScheduler {
    fun handleNotScheduled(requestId: String?)
}
