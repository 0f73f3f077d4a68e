package app.chat

import app.media.PagedResult
import yk.a_2

class UsersFetchedLogger : suspend (PagedResult<*>) -> Unit {
    override suspend fun invoke(fetchResult: PagedResult<*>) {
        // Only successful pages are logged. Other results pass silently.
        if (fetchResult is PagedResult.PageSuccess) {
            a_2.a("From Network: %s users fetched", "${fetchResult.items.size}")
        }
    }
}
