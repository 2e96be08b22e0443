/*
 * Encrypts with the primary entry of the held keyset and returns d.e applied to that entry's
 * output prefix and the ciphertext. When the primary entry's output prefix type is 4, the
 * plaintext first goes through d.e with emptyPrefix before encryption.
 */
package unnamed;

import java.security.GeneralSecurityException;

public final class AeadWrapper implements Aead {
    public final KeysetHandle keysetHandle;
    /**
     * A one-byte array holding 0, used only in the type-4 branch of encrypt.
     */
    public final byte[] emptyPrefix = {0};

    @Override
    public final byte[] encrypt(byte[] plaintext) throws GeneralSecurityException {
        Object primary = keysetHandle.primary;
        // for this output prefix type a zero byte is appended to the input first
        if (((KeysetEntry) primary).outputPrefixType == 4) {
            return com.google.android.gms.internal.ads.d.e(((KeysetEntry) primary).getOutputPrefix(),
                    ((Aead) ((KeysetEntry) keysetHandle.primary).primitive).encrypt(
                            com.google.android.gms.internal.ads.d.e(plaintext, emptyPrefix)));
        } else {
            return com.google.android.gms.internal.ads.d.e(((KeysetEntry) primary).getOutputPrefix(),
                    ((Aead) ((KeysetEntry) keysetHandle.primary).primitive).encrypt(plaintext));
        }
    }

    public AeadWrapper(KeysetHandle handle) {
        keysetHandle = handle;
    }
}
