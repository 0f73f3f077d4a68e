/*
 * Logs how many items a PageSuccess carries; any other PagedResult logs nothing.
 */
package app.chat

import logging.Logger2
import app.media.PagedResult

class UserCountLogger {

    suspend fun log(result: PagedResult) {
        if (result is PagedResult.PageSuccess) {
            Logger2.log("%s users fetched", result.items.size.toString())
        }
    }
}
