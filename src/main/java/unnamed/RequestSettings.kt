package unnamed

// Settings of ad requests; a request override turns them on.
interface RequestSettings {
    fun setEnabled(enabled: Boolean)
}
