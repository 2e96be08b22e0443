/*
 * ByteArrayOutputStream whose backing arrays are borrowed from and handed back to a BufferPool,
 * growing by swapping in larger pooled buffers before each write.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {

    public final BufferPool pool;

    public PooledByteArrayOutputStream(
            final BufferPool pool, final int initialCapacity) {
        super();
        this.pool = pool;
        // Asks for at least 256 bytes even when a smaller capacity is passed.
        this.buf = pool.getBuffer(Math.max(initialCapacity, 256));
    }

    // Grows the buffer to twice the required size, returning the old one to the pool
    public final void ensureCapacity(final int length) {
        // Example: a 256-byte buffer holding 250 bytes needs 260 for a 10-byte write, so a
        // 520-byte buffer is taken and the 250 bytes are copied across.
        if (count + length <= buf.length) {
            return;
        }

        final var old = buf;
        buf = pool.getBuffer((count + length) * 2);
        System.arraycopy(old, 0, buf, 0, count);
        pool.returnBuffer(old);
    }

    @Override
    public final void close() throws IOException {
        pool.returnBuffer(buf);
        // Cleared so the pooled array is no longer reachable through this stream after it goes
        // back to the pool.
        buf = null;
        super.close();
    }

    @Override
    public final void finalize() {
        pool.returnBuffer(buf);
    }

    @Override
    public final synchronized void write(final int b) {
        ensureCapacity(1);
        super.write(b);
    }

    @Override
    public final synchronized void write(
            final byte[] b, final int off, final int len) {
        ensureCapacity(len);
        super.write(b, off, len);
    }

}
