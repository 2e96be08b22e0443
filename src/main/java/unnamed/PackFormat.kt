package unnamed

import java.io.InputStream
import java.io.OutputStream

/** Reads a pack archive into PackData and writes PackData back as an archive. */
interface PackFormat {
    @Throws(Exception::class)
    fun read(archiveStream: InputStream): PackData

    /** Leaves archiveStream open; the caller owns it. */
    @Throws(Exception::class)
    fun write(pack: PackData, archiveStream: OutputStream)

    /** The archive is not a readable pack. */
    class PackException : Exception {
        constructor(message: String) : super(message)

        constructor(cause: Throwable) : super(cause)
    }
}
