/*
 * Runs a suspend block on Dispatchers.IO; the fetch helpers here use it.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend inline fun <T> withIo(crossinline block: suspend () -> T) =
    withContext(Dispatchers.IO) { block() }
