package ink.literate.scodok

// Lifts an error value out of a call status's error buffer
internal interface UniffiRustCallStatusErrorHandler<E> {
    /**
     * Turns a status's error buffer into an E, for example an exception.
     */
    fun lift(error_buf: RustBuffer.ByValue): E;
}
