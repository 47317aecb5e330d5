package ink.literate.scodok

// Runs a native call, then throws what its call status reports
internal inline fun <U, E : kotlin.Exception> uniffiRustCallWithError(
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
    callback: (UniffiRustCallStatus) -> U,
): U {
    val status = UniffiRustCallStatus()
    val result = callback(status)
    if (status.isError) {
        throw errorHandler.lift(status.error_buf)
    } else if (status.isPanic) {
        throw InternalException(FfiConverterString.lift(status.error_buf))
    }
    return result
}
