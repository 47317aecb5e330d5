package ink.literate.scodok

// A ByteArray crosses as its length, an i32, then its bytes
internal object FfiConverterByteArray {
    /**
     * Drops the four length bytes; the rest of the buffer is the array.
     */
    fun lift(value: RustBuffer.ByValue) = RustBuffer.takeBytes(value).let { it.copyOfRange(4, it.size) }
}
