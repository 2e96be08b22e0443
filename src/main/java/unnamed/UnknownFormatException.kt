package unnamed

import java.io.IOException

/** An author icon in a format the authors file has no type for. */
class UnknownFormatException : IOException("Unknown icon format")
