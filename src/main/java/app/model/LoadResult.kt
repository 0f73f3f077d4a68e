/*
 * Three load outcomes: nothing, an AppState on success, or a failure with optional message and
 * exception.
 */
package app.model

import jp.nornevik.slo.common.models.AppState

sealed class LoadResult {
    object Empty: LoadResult()
    data class Success(val result: AppState): LoadResult()
    data class Failure(val message: String? = null, val exception: Exception? = null): LoadResult()
}
