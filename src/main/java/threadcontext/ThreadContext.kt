@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package threadcontext

import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol
import kotlin.coroutines.CoroutineContext

val NO_THREAD_ELEMENTS: Any = Symbol("NO_THREAD_ELEMENTS")

fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // This marker comes from updateThreadContext when the context has no thread elements.
    if (oldState === NO_THREAD_ELEMENTS) return // very fast path when there are no thread context elements

    if (oldState is ThreadState) { // slow path
        // Restores in reverse of the update order, so the first element updated is restored last.
        for (i in oldState.elements.indices.reversed()) { // restore in reverse order
            val element = oldState.elements[i]!!
            element.restoreThreadContext(context, oldState.values[i])
        }
    } else { // fast path -- single element context
        // Single element: oldState is that element's own saved value, so the element is found
        // again in the context.
        val element = context.fold<ThreadContextElement<Any?>?>(null) { result, e ->
            result ?: (e as? ThreadContextElement<Any?>)
        }!!
        element.restoreThreadContext(context, oldState)
    }
}

// yields 0 when there is no element, the element itself when there is one, otherwise the count
fun countThreadElements(context: CoroutineContext): Any =
    context.fold<Any>(0) { result, element ->
        if (element is ThreadContextElement<*>) (result as? Int ?: 1).takeIf { it != 0 }?.inc() ?: element
        else result
    }

fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is taken as the element count. For two elements the count fold goes 0,
    // then the first element, then 2.
    val elementCount = oldState ?: countThreadElements(context)
    if (elementCount == 0) return NO_THREAD_ELEMENTS // very fast path
    return if (elementCount is Int) { // several elements -- use fold
        // ThreadState is sized to elementCount; index advances once per element, keeping values
        // and elements paired for restore.
        context.fold(ThreadState(context, elementCount)) { state, element ->
            if (element is ThreadContextElement<*>) {
                element as ThreadContextElement<Any?>
                val oldValue = element.updateThreadContext(state.context)
                state.values[state.index] = oldValue
                state.elements[state.index++] = element
            }
            state
        }
    } else { // single element
        (elementCount as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
