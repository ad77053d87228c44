package dispatch

import threadcontext.ArrayQueue

/**
 * One use is 1 shl 32, so uses live in the upper 32 bits and the lower bits stay free.
 */
abstract class EventLoop : EventLoopBase() {
    // one use is counted in the upper 32 bits
    var useCount = 0L

    var shutdownRequested = false
    var queue: ArrayQueue<Task<*>>? = null

    fun processNextTask(): Boolean {
        val queue = queue ?: return false
        return queue.removeFirstOrNull()?.let { it.run(); true } ?: false
    }

    fun enqueue(task: Task<*>) {
        if (queue == null) queue = ArrayQueue()
        queue!! += task
    }

    fun decrementUseCount() {
        useCount -= 1L shl 32
        // Shutdown runs only once no use remains and a shutdown was requested.
        if (useCount > 0L) return
        if (shutdownRequested) shutdown()
    }

    open fun shutdown() {}
}
