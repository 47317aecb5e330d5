/*
 * Errors a Rust call reports through its status: the error buffer holds a big-endian i32 code,
 * where 1 is no redirect, 2 is ticket refused and any other code is token refused.
 */
package ink.literate.scodok

import java.nio.ByteBuffer

sealed class ScodokException : kotlin.Exception() {
    class NoRedirect : ScodokException()
    class TicketRefused : ScodokException()
    class TokenRefused : ScodokException()

    internal companion object ErrorHandler : UniffiRustCallStatusErrorHandler<ScodokException> {
        override fun lift(error_buf: RustBuffer.ByValue) = when (ByteBuffer.wrap(RustBuffer.takeBytes(error_buf)).int) {
            1 -> NoRedirect()
            2 -> TicketRefused()
            else -> TokenRefused()
        }
    }
}
