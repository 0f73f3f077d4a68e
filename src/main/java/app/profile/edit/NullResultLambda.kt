/*
 * A one-argument function that ignores its input and returns null.
 */
package app.profile.edit

object NullResultLambda : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? = null
}
