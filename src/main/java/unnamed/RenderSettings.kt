package unnamed

// How a banner is rendered; DEFAULT is the usual rendering.
class RenderSettings {
    companion object {
        @JvmField
        val DEFAULT = RenderSettings()
    }
}
