package unnamed

import android.os.Bundle
import android.os.IInterface

// The Play Store's install referrer service.
interface InstallReferrerService : IInterface {
    fun getInstallReferrer(request: Bundle): Bundle?
}
