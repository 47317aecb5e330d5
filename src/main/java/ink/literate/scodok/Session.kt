/*
 * Wraps a Rust session pointer, either built from an instance URL and a PHP session id or handed
 * in by an async call, and frees it through a registered cleaner task.
 */
package ink.literate.scodok

import com.sun.jna.Pointer

class Session internal constructor(private val pointer: Pointer) : AutoCloseable {
    constructor(instanceUrl: String, phpSessId: String) : this(uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_scodok_fn_constructor_session_new(
            FfiConverterString.lower(instanceUrl), FfiConverterString.lower(phpSessId), status)
    })

    // The task holds the pointer, not the session
    private val cleanable = UniffiLib.CLEANER.register(this, pointer.let {
        Runnable { uniffiRustCall { status -> UniffiLib.INSTANCE.uniffi_scodok_fn_free_session(it, status) } }
    })

    /**
     * Runs that free task through the cleanable.
     */
    override fun close() = cleanable.clean()

    /**
     * Gives Rust its own clone of the pointer, leaving this session's pointer for the free task.
     */
    internal fun uniffiClonePointer(): Pointer = uniffiRustCall { status ->
        UniffiLib.INSTANCE.uniffi_scodok_fn_clone_session(pointer, status)
    }
}
