package unnamed

import java.io.File

/** Files copied from picked images, to append to the pack's previews. */
class ImportImagesEvent(@JvmField val files: List<File>)
