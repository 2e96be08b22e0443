package unnamed

import android.net.Uri

// Where a media item is played from.
class UriProperties(val uri: Uri, val streamKeys: List<*>, val subtitles: List<*>)
