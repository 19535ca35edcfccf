/*
 * Suppresses visibility checks so the code can use the internal SafeCollector of
 * kotlinx.coroutines. collect wraps this collector in a SafeCollector for the current coroutine
 * context and releases its intercepted continuation in finally, while emit throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

internal class CallbackCollector<T> : FlowCollector<T>  {
    override suspend fun emit(value: T) = throw NullPointerException()
    suspend fun collect() {
        val s = SafeCollector<T>(this, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            s.releaseIntercepted()
        }
    }
}
