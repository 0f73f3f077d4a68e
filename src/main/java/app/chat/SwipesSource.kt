/*
 * Supplies swipes as a flow, using ALWAYS as the default cache policy.
 */
package app.chat

import flow.Flow

interface SwipesSource {

    fun getSwipes(policy: CachePolicy = CachePolicy.ALWAYS): Flow<Any?>
}
