package app.discovery

import app.chat.UserCountLogger
import app.chat.UsersFetchedLogger
import app.media.PagedResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/** Logs each page as it passes (the loggers AgeFilteredUsersLambda hangs on its queries). */
internal fun Flow<PagedResult>.onCompletion(logger: UserCountLogger): Flow<PagedResult> = onEach { logger.log(it) }

internal fun Flow<PagedResult>.onCompletion(logger: UsersFetchedLogger): Flow<PagedResult> = onEach { logger(it) }
