package unnamed

/** An author icon in a format the authors file cannot name. */
class UnknownFormatException : Exception("Unknown icon format")
