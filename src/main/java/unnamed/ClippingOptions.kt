package unnamed

// Clipping of a media item.
class ClippingOptions
