package flow

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

// The names UserRepositoryDefaults gives two flow steps.

/** The one value, as a flow. */
fun <T> ListFlow(value: T): Flow<T> = flowOf(value)

/** Runs [transform] on each upstream value, cancelling the previous run (transformLatest). */
@OptIn(ExperimentalCoroutinesApi::class)
fun <T, R> attach(upstream: Flow<T>, transform: suspend (FlowCollector<R>, T) -> Unit): Flow<R> =
    upstream.transformLatest { transform(this, it) }

/** The flow collector, as MatchedUsersFlow names it. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
