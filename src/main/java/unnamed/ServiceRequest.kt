package unnamed

import android.accounts.Account
import android.os.Bundle
import android.os.IBinder
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Scope

// A request for a Google Play service, as ServiceRequestCreator writes and reads it.
class ServiceRequest(
    @JvmField val version: Int,
    @JvmField val serviceId: Int,
    @JvmField val clientLibraryVersion: Int,
    @JvmField val callingPackage: String?,
    @JvmField val accountAccessor: IBinder?,
    @JvmField val scopes: Array<Scope>?,
    @JvmField val extras: Bundle?,
    @JvmField val account: Account?,
    @JvmField val defaultFeatures: Array<Feature>?,
    @JvmField val apiFeatures: Array<Feature>?,
    @JvmField val requestingTelemetryConfiguration: Boolean,
    @JvmField val methodInvocationId: Int,
    @JvmField val includeAttribution: Boolean,
    @JvmField val attributionTag: String?,
)
