/*
 * Maps a list index to the mapper's result for that item.
 */
package post.screens

class IndexedItemMapper<T, K>(
  private val itemKeyMapper: (item: T) -> K,
  private val items: List<T>,
) : Function1<Int, K> {
  override fun invoke(index: Int): K {
    return itemKeyMapper(items[index])
  }
}
