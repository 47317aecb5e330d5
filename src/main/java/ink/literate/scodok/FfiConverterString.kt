/*
 * Converts strings to and from Rust buffers as bare UTF-8 bytes, unprefixed.
 */
package ink.literate.scodok

internal object FfiConverterString {
    fun lower(value: String) = RustBuffer.fromBytes(value.toByteArray())

    fun lift(value: RustBuffer.ByValue) = String(RustBuffer.takeBytes(value))
}
