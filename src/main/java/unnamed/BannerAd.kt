package unnamed

// A loaded banner ad.
interface BannerAd
