/*
 * Passes the a value of the first list entry to clipboard.a, then returns true.
 */
package app.ui.components

import androidx.compose.ui.platform.g2_2
import w1.b_2

class CopyFirstTextAction(private val clipboard: g2_2, private val texts: List<b_2.b_3<String>>) : () -> Boolean {
    override fun invoke(): Boolean {
        // An empty list makes this index throw.
        clipboard.a(texts[0].a)
        return true
    }
}
