/*
 * Turns an item mapper plus a list into a lookup by index; an index outside the list throws.
 */
package app.profile.posts

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
