/*
 * Error handler for recursive copies that aborts the copy by rethrowing each IOException.
 */
package unnamed

import java.io.File
import java.io.IOException

/** kotlin.io copyRecursively's default onError: rethrows the error. */
object CopyErrorHandler : (File, IOException) -> OnErrorAction {
    override fun invoke(file: File, exception: IOException): OnErrorAction = throw exception

    /**
     * Same as invoke, so it never returns normally.
     */
    fun handle(file: File, exception: IOException): OnErrorAction = invoke(file, exception)
}
