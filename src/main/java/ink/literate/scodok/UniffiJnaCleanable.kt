/*
 * Adapts a JNA Cleanable to UniffiCleaner.Cleanable by direct delegation.
 */
package ink.literate.scodok

internal class UniffiJnaCleanable(
    private val cleanable: com.sun.jna.internal.Cleaner.Cleanable,
) : UniffiCleaner.Cleanable {
    override fun clean() = cleanable.clean()
}
