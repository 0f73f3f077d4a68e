package profile.secretaccess

// Applies the mapper to the item at the given index
class IndexedMapper(
    val mapper: (Any?) -> Any?,
    val items: List<*>
) : (Int) -> Any? {

    /**
     * index must lie within items; outside that range items[index] throws
     * IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return mapper(items[index])
    }
}
