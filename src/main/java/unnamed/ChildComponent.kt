package unnamed

import android.content.Context

// Ads SDK component that ComponentBuilder builds.
class ChildComponent(val parent: ParentComponent, val context: Context?, val key: String?)
