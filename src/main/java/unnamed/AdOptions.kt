package unnamed

// Options of a banner loader; blocked options let no load start.
class AdOptions {
    @JvmField
    var blocked = false
}
