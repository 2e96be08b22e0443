package unnamed

// Ads SDK component, only as far as AdRequestHolder names it.
class AdComponent
