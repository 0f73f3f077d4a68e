/*
 * Returns the negated input, and Int.MIN_VALUE overflows to itself.
 */
package app.media

object NegateIntForDecrement : (Int) -> Int {

    override fun invoke(value: Int): Int =
        value.unaryMinus()
}
