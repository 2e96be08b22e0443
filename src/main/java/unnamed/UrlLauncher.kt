package unnamed

import android.content.Context
import android.net.Uri

// Opens a link for the ads SDK.
interface UrlLauncher {
    fun openUrl(context: Context, uri: Uri)
}
