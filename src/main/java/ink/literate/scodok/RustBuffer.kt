package ink.literate.scodok

import com.sun.jna.Pointer
import com.sun.jna.Structure
import kotlin.jvm.JvmField

// Bytes owned by the native library, handed across the boundary by value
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

        // Copies the bytes into a new buffer, which the native side frees
        fun fromBytes(bytes: ByteArray): RustBuffer.ByValue = uniffiRustCall { status ->
            UniffiLib.INSTANCE.ffi_scodok_rustbuffer_alloc(bytes.size.toLong(), status)
        }.also {
            it.data?.write(0, bytes, 0, bytes.size)
            it.len = bytes.size.toLong()
        }

        // Copies the bytes out, then frees the buffer
        fun takeBytes(buf: RustBuffer.ByValue): ByteArray =
            (buf.data?.getByteArray(0, buf.len.toInt()) ?: ByteArray(0)).also { free(buf) }
    }
}
