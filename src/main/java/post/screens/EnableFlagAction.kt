/*
 * Callback that passes true to flagState.a each time it runs.
 */
package post.screens

internal class EnableFlagAction(private val flagState: se.b_2<Boolean>) : () -> Unit {
    override fun invoke() {
        flagState.a(true)
    }
}
