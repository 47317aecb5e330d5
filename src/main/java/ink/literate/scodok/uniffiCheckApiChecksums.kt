package ink.literate.scodok

internal fun uniffiCheckApiChecksums(lib: UniffiLib) {
    val checksums = listOf(
        lib.uniffi_scodok_checksum_func_get_cas_url() to 11093,
        lib.uniffi_scodok_checksum_func_get_profile_picture_bytes() to 40617,
        lib.uniffi_scodok_checksum_func_get_session_from_cas_ticket() to 2841,
        lib.uniffi_scodok_checksum_func_get_session_from_token() to 59204,
        lib.uniffi_scodok_checksum_func_get_user_status() to 31766,
        lib.uniffi_scodok_checksum_constructor_session_new() to 47352,
    )
    if (checksums.any { (actual, expected) -> actual != expected.toShort() }) {
        throw RuntimeException("UniFFI API checksum mismatch: try cleaning and rebuilding your project")
    }
}
