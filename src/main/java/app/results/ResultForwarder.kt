/*
 * Casts the target on each call and passes the result to x.
 */
package app.results

import dk.s_2
import s6.g_2

class ResultForwarder(private val target: Any) {
    fun deliverResult(result: g_2) {
        (target as s_2).x(result)
    }
}
