package unnamed

/** Entry-name prefixes of general textures; the first one a name starts with is split off. */
object TexturePrefixes {
    val prefixes = listOf("Content/Images/UI/", "Content/Images/")
}
