/*
 * Fold step that keeps the first ThreadContextElement it meets and ignores later ones, leaving
 * null if the context has none.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

// 在上下文中查找第一个 ThreadContextElement
internal object FindThreadElement : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(element: ThreadContextElement<*>?, next: CoroutineContext.Element): ThreadContextElement<*>? = element ?: when (next) {
        is ThreadContextElement<*> -> next
        else -> null
    }
}
