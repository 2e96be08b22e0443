/*
 * Reads bytes sequentially out of a ByteBuffer through its own position. It also supports seeking
 * and slicing byte ranges, and close does nothing.
 */
package unnamed;

import java.io.Closeable;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class BufferReader implements Closeable {
    public final ByteBuffer buffer;
    public BufferReader(final ByteBuffer buffer) {
        // duplicate() shares the bytes but gives this reader its own position and limit, so
        // reading never moves the caller's buffer.
        this.buffer = buffer.duplicate();
    }

    /**
     * Copies min(output room, bytes left), e.g. 10 left and room for 4 gives 4; returns -1 only
     * when nothing is left and output has room, and 0 when output is full.
     */
    public int read(final ByteBuffer output) {
        if (buffer.remaining() == 0 && output.remaining() > 0)
            return -1;
        final int length = Math.min(output.remaining(), buffer.remaining());
        final byte[] bytes = new byte[length];
        buffer.get(bytes);
        output.put(bytes);
        return length;
    }

    public long position() {
        return buffer.position();
    }

    @Override
    public void close() {}

    public void setPosition(final long position) {
        ((Buffer) buffer).position((int)position);
    }

    public ByteBuffer sliceRange(final long start, final long end) {
        final int position = buffer.position();
        ((Buffer) buffer).position((int)start);
        final ByteBuffer slice = buffer.slice();
        // The limit is relative to the slice, so it is counted from start.
        ((Buffer) slice).limit((int)end);
        ((Buffer) buffer).position(position);
        return slice;
    }
}
