package bk

/** bk.z_2 in the compiled code: kotlinx.coroutines' CoroutineDispatcher. */
typealias z_2 = kotlinx.coroutines.CoroutineDispatcher
