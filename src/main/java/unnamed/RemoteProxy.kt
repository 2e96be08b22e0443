package unnamed

import android.os.IBinder
import android.os.Parcel

// A RemoteBinderProxy under the member names the ads proxies use.
abstract class RemoteProxy(remote: IBinder, descriptor: String) : RemoteBinderProxy(remote, descriptor, 0) {
    fun obtainRequest(): Parcel = obtainAndWriteInterfaceToken()

    fun transactAndRead(code: Int, data: Parcel): Parcel = transactAndReadException(code, data)
}
