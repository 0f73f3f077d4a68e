/*
 * Represents a load as a success carrying a value, a failure with optional details, or loading.
 */
package app.media

sealed class LoadResult<out T> {

    data class Success<out T>(
        val value: T
    ) : LoadResult<T>()

    data class Failure(
        val message: String? = null,
        val exception: Exception? = null
    ) : LoadResult<Nothing>()

    object Loading : LoadResult<Nothing>()
}
