/*
 * Fold step starting from 0 that ends as 0 when there is no ThreadContextElement, the element
 * itself when there is one, and the count when there are two or more.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// 统计上下文中 ThreadContextElement 的数量
internal object CountElements : (Any?, CoroutineContext.Element) -> Any? {
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? = when (element) {
        is ThreadContextElement<*> -> {
            // After the first match the accumulator is an element, so the cast fails and 1 stands
            // in for it; a second match then gives 2.
            val count = countOrElement as? Int ?: 1 
            when (count) { 
                0 -> element
                else -> count + 1
            }
        }
        else -> countOrElement
    }
}
