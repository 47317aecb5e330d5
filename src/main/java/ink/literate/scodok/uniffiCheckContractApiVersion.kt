/*
 * Fails unless the library reports the contract version these bindings expect.
 */
package ink.literate.scodok

internal fun uniffiCheckContractApiVersion(lib: UniffiLib) {
    if (lib.ffi_scodok_uniffi_contract_version() != 29) {
        throw RuntimeException("UniFFI contract version mismatch")
    }
}
