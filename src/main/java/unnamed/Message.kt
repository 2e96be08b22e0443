package unnamed

// A message shown as a notification.
open class Message(@JvmField val title: CharSequence?, @JvmField val body: CharSequence)
