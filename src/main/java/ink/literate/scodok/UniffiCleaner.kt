package ink.literate.scodok

// Runs a clean-up task once its value is unreachable, or when asked
internal interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object {
        fun create(): UniffiCleaner = UniffiJnaCleaner()
    }
}
