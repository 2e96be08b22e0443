package unnamed

import android.content.Context

// Ads SDK module: the context and version that ProviderFactory provides from.
class AdsModule(@JvmField val context: Context, @JvmField val versionInfo: VersionInfo)
