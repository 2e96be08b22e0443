package unnamed

import android.os.LocaleList

// LocaleListImpl over the platform LocaleList (API 24 and later).
class LocaleListPlatform(val localeList: LocaleList) : LocaleListImpl
