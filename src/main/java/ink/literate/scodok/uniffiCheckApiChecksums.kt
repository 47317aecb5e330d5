/*
 * Asks the loaded library for a checksum of each exported call and fails unless they all match the
 * expected ones.
 */
package ink.literate.scodok

internal fun uniffiCheckApiChecksums(lib: UniffiLib) = with(lib) {
    val checksums = listOf(
        uniffi_scodok_checksum_func_get_cas_url(),
        uniffi_scodok_checksum_func_get_profile_picture_bytes(),
        uniffi_scodok_checksum_func_get_session_from_cas_ticket(),
        uniffi_scodok_checksum_func_get_session_from_token(),
        uniffi_scodok_checksum_func_get_user_status(),
        uniffi_scodok_checksum_constructor_session_new(),
    )
    // The lists are compared in order, so each value must stay beside its call.
    if (checksums != listOf<Short>(11093, 20617, 2841, 29204, 31766, 17352)) {
        throw RuntimeException("UniFFI API checksum mismatch")
    }
}
