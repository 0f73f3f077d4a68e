/*
 * Maps any value to null, so an IndexedItemMapper built with it returns null for every valid
 * index.
 */
package app.profile.posts

object NullMapper : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return null
    }
}
