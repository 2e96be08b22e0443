package unnamed

import android.content.Context

// Ads debug dialog, only the context SupportLinkClickListener opens its link with.
class AdDebugDialog(@JvmField val context: Context)
