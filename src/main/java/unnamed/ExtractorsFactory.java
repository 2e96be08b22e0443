/*
 * Provides one shared factory that creates a fresh set of three stream extractors for each call.
 */
package unnamed;

import android.net.Uri;

import java.util.Map;

public final class ExtractorsFactory implements ExtractorProvider {
    public static final ExtractorProvider INSTANCE = new ExtractorsFactory();

    @Override
    public StreamExtractor[] createExtractors(final Uri uri, final Map headers) {
        // The value is not used here.
        int flags = ExtractorHost.FLAGS;
        // A new array and new extractors are built on every call; uri and headers are ignored.
        return new StreamExtractor[]{new LeadingStreamExtractor(0), new com.google.android.gms.internal.ads.r1(0), new TrailingStreamExtractor(0)};
    }
}
