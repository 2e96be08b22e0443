/*
 * Wraps an IBinder so that subclasses can build a request headed by the interface token and send
 * it synchronously.
 */
package unnamed

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

// Client side of a remote binder interface named by its descriptor.
abstract class RemoteBinderProxy(private val remote: IBinder, private val descriptor: String, private val version: Int) : IInterface {
    override fun asBinder() = remote

    fun obtainAndWriteInterfaceToken(): Parcel = Parcel.obtain().apply { writeInterfaceToken(descriptor) }

    /**
     * Rethrows any exception the remote side wrote and always recycles data, so callers must not
     * reuse it; the returned reply is theirs.
     */
    fun transactAndReadException(code: Int, data: Parcel): Parcel {
        val reply = Parcel.obtain()
        try {
            remote.transact(code, data, reply, 0)
            reply.readException()
        } finally {
            data.recycle()
        }
        return reply
    }
}
