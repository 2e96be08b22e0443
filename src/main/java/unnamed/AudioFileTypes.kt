package unnamed

/** Entry-name prefixes of audio entries. */
object AudioFileTypes {
    @JvmField
    val prefixes = listOf("Content/Music/", "Content/Sounds/")
}
