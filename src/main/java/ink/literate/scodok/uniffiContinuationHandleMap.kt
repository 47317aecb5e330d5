/*
 * Holds suspended poll continuations under the handles passed to Rust's poll calls.
 */
package ink.literate.scodok

import kotlinx.coroutines.CancellableContinuation

internal val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()
