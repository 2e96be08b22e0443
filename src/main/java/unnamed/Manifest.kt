package unnamed

// Manifest of a window's media.
class Manifest
