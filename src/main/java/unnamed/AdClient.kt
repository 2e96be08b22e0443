package unnamed

// Ads SDK client, only as far as ClientProvider names it.
class AdClient
