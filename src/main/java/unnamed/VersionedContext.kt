package unnamed

import android.content.Context

// A context with the ads SDK version.
class VersionedContext(val context: Context?, val versionInfo: VersionInfo?)
