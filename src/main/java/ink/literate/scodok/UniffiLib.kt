/*
 * Declares the native entry points of the scodok library through JNA and loads them once into a
 * shared instance. JNA binds each method to the native symbol with the same name, so renaming a
 * method here breaks that binding. Synchronous calls take a UniffiRustCallStatus that the native
 * side fills in. The func_ calls instead return a Long, and the per-type rust_future poll,
 * complete, cancel and free functions take a Long handle. Poll hands its callbackData to a
 * UniffiRustFutureContinuationCallback.
 */
package ink.literate.scodok

import com.sun.jna.Library
import com.sun.jna.Pointer

internal interface UniffiLib : Library {
    companion object {
        /**
         * The library loads on first access, and both checks run inside the initializer, so no
         * caller gets the instance before they pass. If a check throws, Kotlin's lazy stays
         * uninitialized and the next access tries again.
         */
        internal val INSTANCE: UniffiLib by lazy {
            loadIndirect<UniffiLib>(componentName = "scodok")
                .also { lib: UniffiLib ->
                    uniffiCheckContractApiVersion(lib)
                    uniffiCheckApiChecksums(lib)
                }
        }

        // The Cleaner for the whole library
        internal val CLEANER: UniffiCleaner by lazy {
            // Created on first access, independently of INSTANCE, and shared by every caller of
            // CLEANER.
            UniffiCleaner.create()
        }
    }

    /**
     * Errors come back in uniffi_out_err rather than as a Kotlin exception. JNA passes the
     * structure by reference and reads it back after the call, so callers must inspect it
     * afterwards.
     */
    fun uniffi_scodok_fn_clone_session(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun uniffi_scodok_fn_free_session(`ptr`: Pointer,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Both string arguments travel as RustBuffer.ByValue, so each one is passed as a whole
     * structure under JNA's Structure.ByValue rule.
     */
    fun uniffi_scodok_fn_constructor_session_new(`instanceUrl`: RustBuffer.ByValue,
        `phpSessId`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    /**
     * Unlike the constructor, this function and the next four take no call status and return a
     * Long. That value has the same type as the handle parameter of the rust_future functions
     * below.
     */
    fun uniffi_scodok_fn_func_get_cas_url(`instanceUrl`: RustBuffer.ByValue,
    ): Long
    fun uniffi_scodok_fn_func_get_profile_picture_bytes(`session`: Pointer,`nip`: RustBuffer.ByValue,
    ): Long
    fun uniffi_scodok_fn_func_get_session_from_cas_ticket(`instanceUrl`: RustBuffer.ByValue,`ticket`: RustBuffer.ByValue,
    ): Long
    fun uniffi_scodok_fn_func_get_session_from_token(`instanceUrl`: RustBuffer.ByValue,`token`: RustBuffer.ByValue,
    ): Long
    fun uniffi_scodok_fn_func_get_user_status(`session`: Pointer,`email`: RustBuffer.ByValue,
    ): Long
    /**
     * Alloc, from_bytes and reserve each return a RustBuffer.ByValue structure by value and report
     * failure through uniffi_out_err.
     */
    fun ffi_scodok_rustbuffer_alloc(`size`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun ffi_scodok_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun ffi_scodok_rustbuffer_free(`buf`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    fun ffi_scodok_rustbuffer_reserve(`buf`: RustBuffer.ByValue,`additional`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Poll hands callback and callbackData to native code.
     * uniffiRustFutureContinuationCallbackImpl receives that data back as its data argument and
     * uses it to find and resume the waiting coroutine.
     */
    fun ffi_scodok_rust_future_poll_u8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_u8(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_u8(`handle`: Long,
    ): Unit
    /**
     * Within each type, only the complete variant carries a call status. Signed and unsigned
     * variants of one width share a JVM return type, so u8 and i8 both yield Byte, and callers
     * must reinterpret unsigned results themselves.
     */
    fun ffi_scodok_rust_future_complete_u8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun ffi_scodok_rust_future_poll_i8(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_i8(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_i8(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_complete_i8(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Byte
    fun ffi_scodok_rust_future_poll_u16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_u16(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_u16(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_complete_u16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
    fun ffi_scodok_rust_future_poll_i16(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_i16(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_i16(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_complete_i16(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Short
    fun ffi_scodok_rust_future_poll_u32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_u32(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_u32(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_complete_u32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    fun ffi_scodok_rust_future_poll_i32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_i32(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_i32(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_complete_i32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Int
    fun ffi_scodok_rust_future_poll_u64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_u64(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_u64(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_complete_u64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    fun ffi_scodok_rust_future_poll_i64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_i64(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_i64(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_complete_i64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    fun ffi_scodok_rust_future_poll_f32(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_f32(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_f32(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_complete_f32(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Float
    fun ffi_scodok_rust_future_poll_f64(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_f64(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_f64(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_complete_f64(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Double
    fun ffi_scodok_rust_future_poll_pointer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_pointer(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_pointer(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_complete_pointer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Pointer
    fun ffi_scodok_rust_future_poll_rust_buffer(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_rust_buffer(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_rust_buffer(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_complete_rust_buffer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    fun ffi_scodok_rust_future_poll_void(`handle`: Long,`callback`: UniffiRustFutureContinuationCallback,`callbackData`: Long,
    ): Unit
    fun ffi_scodok_rust_future_cancel_void(`handle`: Long,
    ): Unit
    fun ffi_scodok_rust_future_free_void(`handle`: Long,
    ): Unit
    /**
     * The void variant returns Unit, so its only output is the call status.
     */
    fun ffi_scodok_rust_future_complete_void(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The checksum and contract-version functions take no arguments and each returns a fixed-width
     * number, which the load-time checks can read through the lib they receive.
     */
    fun uniffi_scodok_checksum_func_get_cas_url(
    ): Short
    fun uniffi_scodok_checksum_func_get_profile_picture_bytes(
    ): Short
    fun uniffi_scodok_checksum_func_get_session_from_cas_ticket(
    ): Short
    fun uniffi_scodok_checksum_func_get_session_from_token(
    ): Short
    fun uniffi_scodok_checksum_func_get_user_status(
    ): Short
    fun uniffi_scodok_checksum_constructor_session_new(
    ): Short
    fun ffi_scodok_uniffi_contract_version(
    ): Int
    
}
