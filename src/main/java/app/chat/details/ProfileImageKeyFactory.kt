/*
 * Returns null for every index, after reading images at that index.
 */
package app.chat.details

class ProfileImageKeyFactory(
    private val images: List<String>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val imageUrl = images[index]
        return null
    }
}
