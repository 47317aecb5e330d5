/*
 * Backs UniffiCleaner with JNA's cleaner, which runs cleanUpTask after value becomes unreachable;
 * register wraps its handle.
 */
package ink.literate.scodok

internal class UniffiJnaCleaner : UniffiCleaner {
    private val cleaner = com.sun.jna.internal.Cleaner.getCleaner()

    override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable =
        UniffiJnaCleanable(cleaner.register(value, cleanUpTask))
}
