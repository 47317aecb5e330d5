/*
 * Polls a Rust future, suspending until the continuation is resumed with a poll byte, and repeats
 * until that byte is 0. It then completes the future and lifts the value.
 */
package ink.literate.scodok

import kotlinx.coroutines.suspendCancellableCoroutine

internal suspend fun <F, T> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
): T {
    try {
        do {
            val pollResult = suspendCancellableCoroutine<Byte> {
                pollFunc(rustFuture, uniffiRustFutureContinuationCallbackImpl, uniffiContinuationHandleMap.insert(it))
            }
        } while (pollResult != 0.toByte())
        // An error in the status throws a ScodokException.
        return liftFunc(uniffiRustCallWithError(ScodokException.ErrorHandler) { completeFunc(rustFuture, it) })
    } finally {
        // Frees the future even on error or cancellation.
        freeFunc(rustFuture)
    }
}
