/*
 * Halves its input, rounding toward zero, so -5 gives -2.
 */
package app.media

object HalfIntAlt : (Int) -> Int {

    override fun invoke(value: Int): Int =
        value / 2
}
