/*
 * Describes the outcome of fetching a page of users: items with their mode, a failure, or a retry
 * case.
 */
package app.media

import jp.nornevik.slo.common.models.User

sealed class PagedResult {

    /**
     * isEnd defaults to false, so a page counts as non-final unless the producer says otherwise.
     */
    data class PageSuccess(
        val items: List<User>,
        val queryType : AgeVerificationMode,
        val isEnd: Boolean = false,
    ) : PagedResult()

    data class PageFailure(
        val message: String? = null,
        val exception: Exception? = null
    ) : PagedResult()

    data class PageRetry(
        val next: User,
        val queryType : AgeVerificationMode
    ) : PagedResult()
}
