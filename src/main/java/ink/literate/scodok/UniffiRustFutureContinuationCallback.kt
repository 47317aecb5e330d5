/*
 * JNA callback that native code invokes with the registered data and a poll result.
 */
package ink.literate.scodok

internal interface UniffiRustFutureContinuationCallback : com.sun.jna.Callback {
    fun callback(`data`: Long,`pollResult`: Byte,)
}
