/*
 * Coroutine helpers for running list work concurrently and for flattening exception messages.
 */
package ch.bellevo.edec.launcher.util

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Starts every element's block in GlobalScope, then awaits them in list order, so results keep
 * input order.
 */
suspend fun <A, B> List<A>.parallelMap(dispatcher: CoroutineDispatcher, block: suspend (A) -> B): List<B> =
	map {
		GlobalScope.async(dispatcher) {
			block(it)
		}
	}.map {
		it.await()
	}

/**
 * Like parallelMap but launches in the given scope and discards results.
 */
suspend fun <A> List<A>.parallelForEach(dispatcher: CoroutineDispatcher, scope: CoroutineScope, block: suspend (A) -> Unit) =
	map {
		scope.async(dispatcher) {
			block(it)
		}
	}.forEach {
		it.await()
	}

/**
 * Joins messages down the cause chain, e.g. "a" caused by "b" gives "a<br>b".
 */
fun Throwable.getCauses(): String  = "$localizedMessage${cause?.getCauses()?.let{"<br>$it"} ?: ""}"
