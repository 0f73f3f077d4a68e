package app.cache.clear

/**
 * Only images are cleared by default, and block does nothing unless one is supplied.
 */
interface CacheControl {
    /**
     * Clears the caches selected by the flags.
     */
    fun clearCache(
        clearImages: Boolean = true,
        clearVideos: Boolean = false,
        clearAudio: Boolean = false,
        clearDocuments: Boolean = false,
        clearDatabase: Boolean = false,
        clearPreferences: Boolean = false,
        clearLogs: Boolean = false,
        clearTemporary: Boolean = false,
        clearSessions: Boolean = false,
        block: suspend () -> Unit = {}
    )
}
