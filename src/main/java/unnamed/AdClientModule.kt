package unnamed

// Ads SDK module that ClientProvider takes.
class AdClientModule
