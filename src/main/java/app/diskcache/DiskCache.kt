/*
 * Holds a cache directory's delegate and serves it until close, after which any access to the
 * delegate fails.
 */
package app.diskcache

import c6.closeQuietly
import java.io.File

class DiskCache(
    delegate: Delegate?,
    cacheDirectory: File,
    override val options: Options
) : CacheBase() {

    private var closed = false

    private var currentDelegate: Delegate? = delegate

    init {
        require(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
    }

    override val delegate: Delegate
        @Synchronized get() {
            check(!closed) { "closed" }
            // A delegate that was null at construction throws here on first access.
            return currentDelegate!!
        }

    @Synchronized
    override fun close() {
        // Setting the flag under the lock means any later getter call fails before reaching the
        // closed delegate.
        closed = true
        currentDelegate?.closeQuietly()
    }
}
