/*
 * Handles calls that should never report CALL_ERROR: it frees the error buffer and discards its
 * contents.
 */
package ink.literate.scodok

internal object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}
