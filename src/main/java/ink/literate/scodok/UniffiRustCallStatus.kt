/*
 * Mirrors the native call status that FFI functions fill in: a code byte followed by an error
 * buffer, laid out in FieldOrder order so it matches the native layout.
 */
package ink.literate.scodok

import com.sun.jna.Structure
import kotlin.jvm.JvmField

@Structure.FieldOrder("code", "error_buf")
internal open class UniffiRustCallStatus : Structure() {
    @JvmField var code: Byte = 0
    @JvmField var error_buf: RustBuffer.ByValue = RustBuffer.ByValue()

    class ByValue: UniffiRustCallStatus(), Structure.ByValue

    /**
     * Codes other than 0, 1 and 2 leave all three flags false; a freshly built status has code 0
     * and so reads as success.
     */
    val isSuccess: Boolean
        get() = code == 0.toByte()

    val isError: Boolean
        get() = code == 1.toByte()

    val isPanic: Boolean
        get() = code == 2.toByte()

    companion object {
        // Builds a by-value status, for example create(1, buf) yields isError true with buf as
        // error_buf.
        fun create(code: Byte, errorBuf: RustBuffer.ByValue): UniffiRustCallStatus.ByValue {
            val callStatus = UniffiRustCallStatus.ByValue()
            callStatus.code = code
            callStatus.error_buf = errorBuf
            return callStatus
        }
    }
}
