package unnamed

import android.app.Activity

// Logs the events of the offline-ad dialog; the logging itself is not here.
object OfflineEvents {
    @JvmStatic
    fun logEvent(
        activity: Activity,
        logger: EventLogger,
        clickHandler: ClickHandler,
        scheduler: NotificationScheduler,
        requestId: String?,
        event: String,
    ) {}

    @JvmStatic
    fun logEventWithExtras(
        activity: Activity,
        logger: EventLogger,
        clickHandler: ClickHandler,
        scheduler: NotificationScheduler,
        requestId: String?,
        event: String,
        extras: Map<String, String>,
    ) {}
}
