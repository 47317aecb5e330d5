package ink.literate.scodok

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

// Maps numeric handles to objects so they can be passed across the FFI boundary
internal class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(0)

    val size: Int
        get() = map.size

    // Stores the object and returns a fresh handle for it
    fun insert(obj: T): Long {
        // Handles start at 0 and rise by one. They are reused only if the Long counter wraps.
        val handle = counter.getAndAdd(1)
        map.put(handle, obj)
        return handle
    }

    fun get(handle: Long): T {
        // An unknown or already removed handle throws instead of yielding null.
        return map.get(handle) ?: throw InternalException("UniffiHandleMap.get: Invalid handle")
    }

    // Removes the entry and returns the stored object
    fun remove(handle: Long): T {
        return map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
    }
}
