package unnamed

// Identifies a media period by its uid.
class MediaPeriodId(val periodUid: Any)
