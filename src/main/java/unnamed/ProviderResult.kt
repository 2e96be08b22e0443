package unnamed

// What a TaskProvider provides.
class ProviderResult
