package unnamed

// State of a receiver: the session whose executor runs its receives.
class ReceiverState(@JvmField val receiverSession: ReceiverSession)
