/*
 * Singleton function that ignores its argument and always returns null.
 */
package app.profile.overview

object NullResultLambda : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = null

}
