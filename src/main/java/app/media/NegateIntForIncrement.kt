/*
 * Returns the negated input, which flips the slide direction.
 */
package app.media

object NegateIntForIncrement : (Int) -> Int {

    override fun invoke(value: Int): Int =
        value.unaryMinus()
}
