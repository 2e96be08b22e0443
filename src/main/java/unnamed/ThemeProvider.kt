package unnamed

// Gives the theme of the ads SDK's dialogs.
interface ThemeProvider {
    fun getDialogThemeId(): Int
}
