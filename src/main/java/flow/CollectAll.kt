package flow

/** d() in the compiled code: collects the flow to its end. */
suspend fun <T> kotlinx.coroutines.flow.Flow<T>.d() = collect {}
