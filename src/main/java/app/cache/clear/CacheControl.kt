package app.cache.clear

/**
 * Every cache is cleared by default (clearAll), and callback does nothing unless one is supplied.
 */
interface CacheControl {
    /**
     * Clears the caches selected by the flags.
     */
    fun clearCache(
        clearAll: Boolean = true,
        clearUser: Boolean = false,
        clearAppState: Boolean = false,
        clearMatchedUsers: Boolean = false,
        clearChatRooms: Boolean = false,
        clearSwipeQueue: Boolean = false,
        clearSwipes: Boolean = false,
        clearBlocklist: Boolean = false,
        clearSubscriptions: Boolean = false,
        callback: suspend () -> Unit = {}
    )
}
