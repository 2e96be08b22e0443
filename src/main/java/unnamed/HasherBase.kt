package unnamed

import java.security.MessageDigest

// Base of the string hashers: a lock and the digest to hash with (none here).
abstract class HasherBase {
    @JvmField
    val lock = Any()

    abstract fun hash(value: String): ByteArray

    open fun createDigest(): MessageDigest? = null
}
