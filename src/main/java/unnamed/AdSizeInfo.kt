package unnamed

// The size of an ad.
interface AdSizeInfo
