package unnamed

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

// The node an AccessibilityClickableSpan hands its click on to.
class AccessibilityHelper(@JvmField val provider: AccessibilityNodeInfoCompat)
