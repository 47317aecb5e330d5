/*
 * Runs a Rust call, checking its status with the null error handler.
 */
package ink.literate.scodok

internal inline fun <U> uniffiRustCall(callback: (UniffiRustCallStatus) -> U): U =
    uniffiRustCallWithError(UniffiNullRustCallStatusErrorHandler, callback)
