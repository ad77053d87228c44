/*
 * Keeps coroutine context elements as an immutable left-leaning list: each node holds one element
 * and a left context, which is either another node or the last single element. Lookup, removal and
 * folding walk that chain. Combining delegates to a shared default implementation. Equality
 * compares the sets of elements and ignores the shape of the chain.
 */
package coroutines

import coroutines.CoroutineContext.Element
import coroutines.CoroutineContext.Key
import app.functional.BinaryFunction
import java.io.Serializable

/**
 * Composite [CoroutineContext] made of a [left] context and one [element],
 * chained to the left so that lookups walk from the newest element back.
 */
class CombinedContext(
    val element: Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {
    /**
     * Recursing into left first means elements are passed to operation oldest first, and this
     * node's element comes last.
     */
    override fun <R> fold(initial: R, operation: BinaryFunction<in R, in Element, out R>): R =
        operation.invoke(left.fold(initial, operation), element)

    override operator fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            // The newest element is checked first, so it hides any older element with the same
            // key.
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext = CoroutineContext.DefaultImpls.plus(this, context)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // When this node holds the key, the result is just left, and left is not searched further.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Nothing was removed further left, so this node is reused instead of being rebuilt.
            newLeft === left -> this
            // Once left is empty, the lone element stands as the whole context instead of being
            // wrapped with an empty one.
            newLeft === EmptyCoroutineContext.instance -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because this node's element and the innermost left both count. Three nested
        // nodes over a final element X give 2, 3, 4, which counts four elements.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: Element): Boolean = get(element.key) == element

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left of a chain is a single element, so it is cast and checked
                // directly.
                return contains(next as Element)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        // Equal sizes, plus every element of this chain being found by key in the other, means
        // both hold the same elements in any order.
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("", ElementFormatter) + "]"

    private object ElementFormatter : BinaryFunction<String, Element, String> {
        override fun invoke(acc: String, element: Element): String =
            if (acc.isEmpty()) element.toString() else acc + ", " + element
    }
}
