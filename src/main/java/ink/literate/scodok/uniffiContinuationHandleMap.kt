package ink.literate.scodok

import kotlinx.coroutines.CancellableContinuation

// The coroutines waiting on a native future, by the handle given to its poll
internal val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()
