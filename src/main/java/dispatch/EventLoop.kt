/*
 * Holds a FIFO of dispatched tasks, created by the first enqueue and run one per processNextTask
 * call (false when it is absent or empty), plus a use counter that gates shutdown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask

abstract class EventLoop : CoroutineDispatcher() {
    // one use is counted in the upper 32 bits
    var useCount = 0L

    var shutdownRequested = false
    var queue: ArrayDeque<DispatchedTask<*>>? = null

    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        return queue.removeFirstOrNull()?.let { it.run(); true } ?: false
    }

    fun enqueue(task: DispatchedTask<*>) {
        if (queue == null) queue = ArrayDeque()
        queue!! += task
    }

    fun decrementUseCount() {
        // Example: two uses (2 shl 32) drop to 1 shl 32, still positive, so nothing happens;
        // shutdown runs only once the count reaches zero or below and shutdownRequested is set.
        useCount -= 1L shl 32
        if (useCount > 0L) return
        if (shutdownRequested) shutdown()
    }

    open fun shutdown() {}
}
