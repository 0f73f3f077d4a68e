/*
 * Returns its input unchanged, so a slide covers the full height.
 */
package app.media

object IdentityIntForIncrement : (Int) -> Int {

    override fun invoke(value: Int): Int =
        value.unaryPlus()
}
