package unnamed

import androidx.activity.OnBackPressedCallback

/** A back press handler of the app's screens: androidx's OnBackPressedCallback. */
abstract class BackPressCallback(enabled: Boolean) : OnBackPressedCallback(enabled)
