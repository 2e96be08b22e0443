package unnamed

import java.security.GeneralSecurityException

// Authenticated encryption primitive that AeadWrapper wraps.
interface Aead {
    @Throws(GeneralSecurityException::class)
    fun encrypt(plaintext: ByteArray): ByteArray
}
