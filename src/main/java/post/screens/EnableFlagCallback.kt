/*
 * Zero-argument function object; every call hands true to flagState.a.
 */
package post.screens

internal class EnableFlagCallback(private val flagState: se.b_2<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.a(true)
    }
}
