/*
 * Lowers a nullable string as byte 1, an i32 length and the bytes, or a lone 0 for null.
 */
package ink.literate.scodok

import java.nio.ByteBuffer

internal object FfiConverterOptionalString {
    fun lower(value: String?) = RustBuffer.fromBytes(
        value?.toByteArray()?.let { ByteBuffer.allocate(5 + it.size).put(1).putInt(it.size).put(it).array() } ?: byteArrayOf(0))
}
