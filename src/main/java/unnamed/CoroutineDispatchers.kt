package unnamed

import android.net.Uri
import java.io.File

/** The editor helper, as the audio and character editors name it; AppContext is one. */
interface CoroutineDispatchers {
    fun writeTo(uri: Uri, file: File)
}
