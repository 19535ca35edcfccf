/*
 * Fold step used by updateThreadContext: for each ThreadContextElement it switches the thread
 * context, then stores the element and the old value it returned.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// 使用当前线程上下文更新所有 ThreadContextElement
internal object AppendThreadElement : (ThreadState, CoroutineContext.Element) -> ThreadState {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index] = element as ThreadContextElement<Any?>
            // The index advances only on a match, so slots fill from 0 in context order and the
            // arrays must hold the full count.
            state.index++
        }
        return state
    }
}
