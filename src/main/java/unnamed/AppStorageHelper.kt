package unnamed

import android.content.Context
import java.io.File

/** The app's lasting storage (saved authors' icons). */
class AppStorageHelper(context: Context) {
    @JvmField
    val directory: File = context.filesDir
}
