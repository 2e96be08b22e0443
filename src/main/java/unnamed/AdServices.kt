package unnamed

// Ads SDK shared services, only those BannerAdLoader and OfflineNotificationDialogListener read.
object AdServices {
    @JvmField
    var viewUtils: ViewUtils? = null

    @JvmField
    var utilities: AdUtilities? = null

    @JvmField
    var themeProvider: ThemeProvider? = null
}
