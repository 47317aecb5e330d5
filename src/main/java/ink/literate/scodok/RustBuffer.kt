/*
 * Mirrors Rust's buffer struct (capacity, length, data pointer) and moves bytes into and out of it
 * through the native alloc and free calls.
 */
package ink.literate.scodok

import com.sun.jna.Pointer
import com.sun.jna.Structure

@Structure.FieldOrder("capacity", "len", "data")
internal open class RustBuffer : Structure() {
    @JvmField var capacity: Long = 0
    @JvmField var len: Long = 0
    @JvmField var data: Pointer? = null

    class ByValue : RustBuffer(), Structure.ByValue

    companion object {
        fun free(buf: RustBuffer.ByValue) = uniffiRustCall { status ->
            UniffiLib.INSTANCE.ffi_scodok_rustbuffer_free(buf, status)
        }

        /**
         * Allocates through Rust, then copies the bytes in and sets len itself.
         */
        fun fromBytes(bytes: ByteArray) = uniffiRustCall { status ->
            UniffiLib.INSTANCE.ffi_scodok_rustbuffer_alloc(bytes.size.toLong(), status)
        }.also {
            it.data!!.write(0, bytes, 0, bytes.size)
            it.len = bytes.size.toLong()
        }

        /**
         * Copies len bytes out, then frees the buffer.
         */
        fun takeBytes(buf: RustBuffer.ByValue) = buf.data!!.getByteArray(0, buf.len.toInt()).also { free(buf) }
    }
}
