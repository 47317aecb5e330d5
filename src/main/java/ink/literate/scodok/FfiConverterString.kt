package ink.literate.scodok

// A String crosses as a buffer of its UTF-8 bytes
internal object FfiConverterString {
    fun lower(value: String): RustBuffer.ByValue = RustBuffer.fromBytes(value.toByteArray())

    fun lift(value: RustBuffer.ByValue): String = String(RustBuffer.takeBytes(value))
}
