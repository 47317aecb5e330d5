/*
 * Removes the continuation stored under data, then resumes that coroutine with the poll result
 * byte.
 */
package ink.literate.scodok

import kotlin.coroutines.resume

internal object uniffiRustFutureContinuationCallbackImpl: UniffiRustFutureContinuationCallback {
    override fun callback(`data`: Long,`pollResult`: Byte,) {
        val continuation = uniffiContinuationHandleMap.remove(`data`)
        continuation.resume(pollResult)
    }
}
