/*
 * Lifts a status from a big-endian i32, where 1 picks the first entry.
 */
package ink.literate.scodok

import java.nio.ByteBuffer

internal object FfiConverterTypeUserStatus {
    fun lift(value: RustBuffer.ByValue) = UserStatus.entries[ByteBuffer.wrap(RustBuffer.takeBytes(value)).int - 1]
}
