package app.media

import jp.nornevik.slo.common.models.User

sealed class PagedResult {

    /**
     * isEnd defaults to false, so the last page must set it explicitly.
     */
    data class Success(
        val value: List<User>,
        val queryType : AgeVerificationMode,
        val isEnd: Boolean = false,
    ) : PagedResult()

    data class Failure(
        val message: String? = null,
        val exception: Exception? = null
    ) : PagedResult()

    data class Retry(
        val next: User,
        val queryType : AgeVerificationMode
    ) : PagedResult()
}
