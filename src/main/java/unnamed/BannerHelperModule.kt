package unnamed

// Module that gives a banner component its helper.
class BannerHelperModule(val helper: BannerHelper?)
