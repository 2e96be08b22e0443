/*
 * Wraps a locale list behind LocaleListImpl. It picks the platform LocaleList on API 24 and later
 * and LocaleListBase below that. Equality, hashing and text all defer to the wrapped impl, so two
 * wrappers are equal exactly when their impls are.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    public static final int NONE;
    public LocaleListImpl mImpl;

    static {
        NONE = 0;
        // builds an empty list once when the class loads; the result is not kept
        of();
    }

    public static LocaleListCompat of(Locale... locales) {
        // LocaleList only exists from API 24, so this check keeps older devices from touching it.
        if(Build.VERSION.SDK_INT >= 24) {
            final LocaleList localeList = new LocaleList(locales);
            final LocaleListPlatform platform = new LocaleListPlatform(localeList);

            return new LocaleListCompat(platform);
        }

        return new LocaleListCompat(new LocaleListBase(locales));
    }

    public LocaleListCompat(LocaleListImpl impl) {
        mImpl = impl;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListCompat && mImpl.equals(((LocaleListCompat)other).mImpl);
    }

    @Override
    public int hashCode() {
        return mImpl.hashCode();
    }

    @Override
    public String toString() {
        return mImpl.toString();
    }
}
