/*
 * Logs how many items a successful page fetch returned. Any other PagedResult passes without
 * logging.
 */
package app.chat

import app.media.PagedResult
import timber.log.Timber

class UsersFetchedLogger : suspend (PagedResult) -> Unit {
    override suspend fun invoke(fetchResult: PagedResult) {
        if (fetchResult is PagedResult.PageSuccess) {
            Timber.d("From Network: %s users fetched", "${fetchResult.items.size}")
        }
    }
}
