/*
 * Halves its input, rounding toward zero, so 601 gives 300.
 */
package app.media

object HalfInt : (Int) -> Int {

    override fun invoke(value: Int): Int =
        value / 2
}
