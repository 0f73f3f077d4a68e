/*
 * Maps an index to function applied to that element of list.
 */
package app.profile.edit

class IndexedListMapper<T, R>(
        val function: (T) -> R,
        val list: List<T>
)
        : (Int) -> R {
    override fun invoke(index: Int) = function(list[index])
}
