/*
 * Returns its input unchanged and serves as a full-height slide offset.
 */
package app.media

object IdentityIntForDecrement : (Int) -> Int {

    override fun invoke(value: Int): Int =
        value.unaryPlus()
}
