/*
 * Registers a task to run when a value is cleaned; create returns the JNA-backed cleaner.
 */
package ink.literate.scodok

internal interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): Cleanable

    companion object {
        fun create(): UniffiCleaner = UniffiJnaCleaner()
    }
}
