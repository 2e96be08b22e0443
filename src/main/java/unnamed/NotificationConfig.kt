package unnamed

// Notification settings: the channel.
class NotificationConfig(@JvmField val channelId: String?)
