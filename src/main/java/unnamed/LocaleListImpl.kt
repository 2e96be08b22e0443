package unnamed

// The list of locales a LocaleListCompat wraps.
interface LocaleListImpl
