package unnamed

import android.net.Uri

// Makes the extractors to try on a stream.
interface ExtractorProvider {
    fun createExtractors(uri: Uri, headers: Map<*, *>): Array<StreamExtractor>
}
