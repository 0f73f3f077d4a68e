/*
 * One-argument function that ignores its input and always returns null.
 */
package app.profile.privacy

internal class `NullResultLambda` : (Any?) -> Nothing? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }
}
