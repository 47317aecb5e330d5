/*
 * Loads the named native library through JNA as the given interface type.
 */
package ink.literate.scodok

import com.sun.jna.Library
import com.sun.jna.Native

internal inline fun <reified Lib : Library> loadIndirect(componentName: String): Lib =
    Native.load(componentName, Lib::class.java)
