package unnamed

// Pool of byte buffers that PooledByteArrayOutputStream borrows from and returns to.
interface BufferPool {
    fun getBuffer(length: Int): ByteArray

    fun returnBuffer(buffer: ByteArray?)
}
