/*
 * Exposes the library's suspending calls: each one lowers its arguments into Rust buffers and
 * starts a Rust future. It then hands that future to uniffiRustCallAsync with the poll, complete
 * and free functions that match the result kind, plus a lift that turns the result into a Kotlin
 * value.
 */
package ink.literate.scodok

/**
 * Read afresh through the getter on each use rather than stored.
 */
private val lib get() = UniffiLib.INSTANCE

suspend fun getCasUrl(instanceUrl: String): String = uniffiRustCallAsync(
    lib.uniffi_scodok_fn_func_get_cas_url(FfiConverterString.lower(instanceUrl)),
    lib::ffi_scodok_rust_future_poll_rust_buffer, lib::ffi_scodok_rust_future_complete_rust_buffer, lib::ffi_scodok_rust_future_free_rust_buffer,
    FfiConverterString::lift,
)

/**
 * The future yields a session pointer, which the Session constructor wraps directly.
 */
suspend fun getSessionFromCasTicket(instanceUrl: String, ticket: String): Session = uniffiRustCallAsync(
    lib.uniffi_scodok_fn_func_get_session_from_cas_ticket(FfiConverterString.lower(instanceUrl), FfiConverterString.lower(ticket)),
    lib::ffi_scodok_rust_future_poll_pointer, lib::ffi_scodok_rust_future_complete_pointer, lib::ffi_scodok_rust_future_free_pointer,
    ::Session,
)

suspend fun getSessionFromToken(instanceUrl: String, token: String): Session = uniffiRustCallAsync(
    lib.uniffi_scodok_fn_func_get_session_from_token(FfiConverterString.lower(instanceUrl), FfiConverterString.lower(token)),
    lib::ffi_scodok_rust_future_poll_pointer, lib::ffi_scodok_rust_future_complete_pointer, lib::ffi_scodok_rust_future_free_pointer,
    ::Session,
)

/**
 * The status arrives as a buffer and is lifted into UserStatus.
 */
suspend fun getUserStatus(session: Session, email: String): UserStatus = uniffiRustCallAsync(
    lib.uniffi_scodok_fn_func_get_user_status(session.uniffiClonePointer(), FfiConverterString.lower(email)),
    lib::ffi_scodok_rust_future_poll_rust_buffer, lib::ffi_scodok_rust_future_complete_rust_buffer, lib::ffi_scodok_rust_future_free_rust_buffer,
    FfiConverterTypeUserStatus::lift,
)

/**
 * A null nip is sent as the single 0 byte; the picture arrives as length-prefixed bytes.
 */
suspend fun getProfilePictureBytes(session: Session, nip: String?): ByteArray = uniffiRustCallAsync(
    lib.uniffi_scodok_fn_func_get_profile_picture_bytes(session.uniffiClonePointer(), FfiConverterOptionalString.lower(nip)),
    lib::ffi_scodok_rust_future_poll_rust_buffer, lib::ffi_scodok_rust_future_complete_rust_buffer, lib::ffi_scodok_rust_future_free_rust_buffer,
    FfiConverterByteArray::lift,
)
