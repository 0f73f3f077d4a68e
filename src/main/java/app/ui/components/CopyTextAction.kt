/*
 * Passes the a value of one stored text to clipboard.a and returns true every time.
 */
package app.ui.components

import androidx.compose.ui.platform.g2_2
import w1.b_2

class CopyTextAction(private val clipboard: g2_2, private val text: b_2.b_3<String>) : () -> Boolean {
    override fun invoke(): Boolean {
        clipboard.a(text.a)
        return true
    }
}
