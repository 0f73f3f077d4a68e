/*
 * Reads the item at the given index, which throws when out of bounds, then returns null.
 */
package post.screens

internal class ListItemGetLambda(
	private val items: List<Any>,
) : (Int) -> Any? {
	override fun invoke(index: Int): Any? {
		items[index]
		return null
	}
}
