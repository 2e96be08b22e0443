package unnamed

import android.content.Context

// Notification fields that NotificationMapper fills.
class NotificationBuilder(val context: Context) {
    @JvmField
    var title: CharSequence? = null

    @JvmField
    var text: String? = null

    @JvmField
    var channelId: String? = null

    @JvmField
    var icon = 0
}
