package ink.literate.scodok

// An unexpected failure of the native library, with its message
class InternalException(message: String) : kotlin.Exception(message)
