/*
 * Switches a thread's context for a coroutine and switches it back. updateThreadContext returns a
 * state shaped by CountElements: the NO_THREAD_ELEMENTS marker, one element's old value, or a
 * ThreadState for several. restoreThreadContext must receive that same state to undo the change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.Symbol

private val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")
private val countAll = CountElements
private val findOne = FindThreadElement
private val updateState = AppendThreadElement
@Suppress("UNCHECKED_CAST")
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS -> return
        oldState is ThreadState -> {
            // Restores run in reverse, so the element applied last is undone first.
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            // With a single element the state is just its old value, so the element is found again
            // by folding the context.
            val element = context.fold(null, findOne) as ThreadContextElement<Any?>
            element!!.restoreThreadContext(context, oldState)
        }
    }
}

@Suppress("UNCHECKED_CAST") // 接受任何类型的 Any?，而无需警告
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is used as the count-or-element result and skips the counting fold.
    val s = oldState ?: context.fold(0, countAll)!!
    return when {
        s == 0 -> NO_THREAD_ELEMENTS 
        s is Int -> context.fold(ThreadState(context, s), updateState)!!
        else -> (s as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
