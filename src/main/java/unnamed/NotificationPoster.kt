package unnamed

import android.app.Activity
import android.os.RemoteException

// Posts the offline notification with the link once the device is back online.
interface NotificationPoster {
    @Throws(RemoteException::class)
    fun schedule(activity: ObjectHolder<Activity>, tag: String?, requestId: String?): Boolean
}
