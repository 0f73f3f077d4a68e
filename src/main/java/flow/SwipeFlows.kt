/*
 * Wraps the swipe view model's lambda types as cold kotlinx flows and joins them. Each LambdaFlow
 * runs its block only when collected, and each CombinedFlow recomputes whenever either input
 * emits. The Catch and Transform helpers add error handling and per-value steps.
 */
package flow

import app.chat.ChatRoomSaver
import app.chat.MarkLikedYouLambda
import app.chat.SkipUserLambda
import app.discovery.BooleanAndCombiner
import app.discovery.BothTrueFlowCombiner
import app.discovery.BothTrueSuspendCombiner
import app.discovery.UserUpdateLambda
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach

// The flow builders the swipe and match view model joins its lambdas with (kotlinx flow, combine, catch).
fun <T> LambdaFlow(block: suspend (FlowCollector<T>) -> Unit): Flow<T> = flow { block(this) }
/**
 * The block receives the flow's collector and emits into it; nothing runs until collection starts.
 */
fun LambdaFlow(block: SkipUserLambda): Flow<Boolean> = flow { block(this) }
fun LambdaFlow(block: MarkLikedYouLambda): Flow<Boolean> = flow { block(this) }
/**
 * The saver is invoked with the flow builder as its receiver, so it emits the String values
 * itself.
 */
fun LambdaFlow(saver: ChatRoomSaver): Flow<String> = flow { with(saver) { this@flow.invoke() } }

/**
 * combine waits until both flows have emitted once, then calls the combiner on each latest pair.
 */
fun CombinedFlow(first: Flow<Boolean>, second: Flow<Boolean>, combine: BothTrueSuspendCombiner): Flow<Boolean> =
    combine(first, second) { a, b -> combine(a, b) }
fun CombinedFlow(first: Flow<Boolean>, second: Flow<Boolean>, combine: BothTrueFlowCombiner): Flow<Boolean> =
    combine(first, second) { a, b -> combine(a, b) }
/**
 * left and right are written just before each combine() call, so the result is for the current
 * pair.
 */
fun CombinedFlow(first: Flow<Boolean>, second: Flow<Boolean>, combine: BooleanAndCombiner): Flow<Boolean> =
    combine(first, second) { a, b -> combine.left = a; combine.right = b; combine.combine() }

/** Runs [onError] when the flow fails, instead of throwing. */
fun <T> CatchFlow(source: Flow<T>, onError: suspend (Throwable) -> Unit): Flow<T> = source.catch { onError(it) }
/**
 * Unlike CatchFlow, the fallback receives the collector and can emit replacement values after an
 * upstream failure.
 */
fun <T> CatchFlow2(source: Flow<T>, fallback: suspend (FlowCollector<T>, Throwable) -> Unit): Flow<T> =
    source.catch { fallback(this, it) }

/** Each value passes on after [step] has run. */
fun TransformFlow(source: Flow<String>, step: UserUpdateLambda): Flow<String> = source.onEach { step.update() }

/**
 * Drops every value and returns only when the flow completes.
 */
suspend fun <T> Flow<T>.collect() = collect { }
