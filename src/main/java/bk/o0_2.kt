package bk

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** bk.o0_2 in the compiled code: kotlinx.coroutines' Dispatchers (c is IO). */
object o0_2 {
    val c: CoroutineDispatcher get() = Dispatchers.IO
}
