package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

/**
 * Hashes a space-separated string. It builds a seed from the part hashes, digests it and keeps at
 * most four bytes. An empty string splits into one part.
 */
public final class DigestHasher extends HasherBase {
  public MessageDigest digest;

  @Override
  public final byte[] hash(String value) {
    byte[] seed;
    String[] parts = value.split(" ");

    // Build a seed from the hashes of the space-separated parts.
    if (parts.length == 1) {
      // A single part: its hash as a little-endian int.
      byte[] hashKey = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(StringHash.of(parts[0])).array();
      seed = new byte[4];
      System.arraycopy(hashKey, 0, seed, 0, seed.length);
    } else if (parts.length < 5) {
      // 2 - 4 parts: each hash folded into two little-endian bytes.
      seed = new byte[parts.length * 2];
      for (int i = 0; i < parts.length; ++i) {
        int h = StringHash.of(parts[i]);
        // XOR of the high and low 16 bits, for example 0x00010002 gives 0x0003, stored as bytes 03
        // 00.
        int folded = h >> 16 ^ (char) h;
        byte[] hashKey = new byte[] {(byte) folded, (byte) (folded >> 8)};
        seed[2 * i] = hashKey[0];
        seed[2 * i + 1] = hashKey[1];
      }
    } else {
      // 5 or more parts: each hash folded into a single byte.
      seed = new byte[parts.length];
      for (int i = 0; i < parts.length; ++i) {
        int h = StringHash.of(parts[i]);
        // XOR of all four bytes, for example 0x01020304 gives 1 ^ 2 ^ 3 ^ 4 = 4.
        byte[] hashKey = new byte[] {(byte) (h >> 24 ^ (h & 0xFF) ^ ((h >> 8) & 0xFF) ^ ((h >> 16) & 0xFF))};
        seed[i] = hashKey[0];
      }
    }

    synchronized (lock) {
      // Fetch the MessageDigest to use for this hash.
      digest = createDigest();
      // With no digest, the result is an empty array.
      if (digest == null) {
        return new byte[0];
      }
      digest.reset();
      digest.update(seed);
      byte[] hashKey = digest.digest();
      int fullSize = hashKey.length;

      // Keep at most the first four bytes of the digest.
      int maxSize = 4;
      // Digests shorter than four bytes are returned whole.
      if (fullSize <= 4) {
        maxSize = fullSize;
      }
      byte[] result = new byte[maxSize];
      System.arraycopy(hashKey, 0, result, 0, maxSize);
      return result;
    }
  }
}
