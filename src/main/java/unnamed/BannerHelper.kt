package unnamed

// Helper that a banner load hands to its component.
interface BannerHelper
