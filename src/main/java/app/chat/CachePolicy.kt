package app.chat

/**
 * Where a read comes from. The order is the one the ordinal-based branches in UserRepository
 * follow: 0 network only, 1 the cache only, 2 the cache first and then the network.
 */
enum class CachePolicy {
    NETWORK_ONLY,
    NETWORK_ELSE_CACHE,
    CACHE_ELSE_NETWORK,
    CACHE_FIRST,
    ALWAYS,
}
