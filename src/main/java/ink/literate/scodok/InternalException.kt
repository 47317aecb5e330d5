/*
 * Thrown with the Rust side's message when a call's status reports a panic.
 */
package ink.literate.scodok

class InternalException(message: String) : kotlin.Exception(message)
