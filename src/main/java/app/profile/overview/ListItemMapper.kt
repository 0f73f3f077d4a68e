/*
 * Adapts a list to an index lookup: invoke returns mapper applied to list[index].
 */
package app.profile.overview

class ListItemMapper<T, R>(private val mapper: (T) -> R, private val list: List<T>) : (Int) -> R {

    override fun invoke(index: Int): R = mapper(list[index])

}
