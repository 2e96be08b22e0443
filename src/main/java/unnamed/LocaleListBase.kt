package unnamed

import java.util.Locale

// LocaleListImpl over a plain array of locales (before API 24).
class LocaleListBase(val locales: Array<out Locale>) : LocaleListImpl
