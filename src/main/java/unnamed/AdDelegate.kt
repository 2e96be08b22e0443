package unnamed

// Ads SDK delegate, only as far as AdRequestHolder names it.
class AdDelegate
