package unnamed

// Module that gives an interstitial component the ads SDK settings.
class SettingsModule(val settings: AdSettings?)
