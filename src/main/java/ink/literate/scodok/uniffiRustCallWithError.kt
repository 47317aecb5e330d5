/*
 * Runs a Rust call with a fresh status, then throws the handler's typed error or, on panic, an
 * InternalException carrying Rust's message.
 */
package ink.literate.scodok

internal inline fun <U, E : kotlin.Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    val status = UniffiRustCallStatus()
    return callback(status).also {
        if (status.isError) throw errorHandler.lift(status.error_buf)
        if (status.isPanic) throw InternalException(FfiConverterString.lift(status.error_buf))
    }
}
